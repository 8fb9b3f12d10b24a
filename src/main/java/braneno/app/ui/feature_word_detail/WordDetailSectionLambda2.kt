package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.model.WordSupplementaryInfo

// kind 0 shows the past exam examples, kind 1 the root families and derivatives.
class WordDetailSectionLambda2 private constructor(
    private val kind: Int,
    private val state: WordDetailUiState,
    private val word: WordSupplementaryInfo?,
    private val fontFamily: FontFamily,
    private val titleFontFamily: FontFamily,
    private val textColor: Long,
    private val accentColor: Long,
    private val iconColor: Long,
    private val hintColor: Long,
    private val onWordClick: Function1<*, *>,
    private val onEdit: Function2<*, *, *>?,
    private val content: Function<*>
) : Function2<Any?, Any?, Any> {

    /**
     * Builds the kind 1 body; content must be a two-argument function, since the body casts it
     * back to Function2 when it composes.
     */
    constructor(
        state: WordDetailUiState,
        word: WordSupplementaryInfo?,
        fontFamily: FontFamily,
        titleFontFamily: FontFamily,
        textColor: Long,
        accentColor: Long,
        iconColor: Long,
        hintColor: Long,
        onWordClick: Function1<*, *>,
        onEdit: Function2<*, *, *>?,
        content: Function2<*, *, *>
    ) : this(
        kind = 1,
        state = state,
        word = word,
        fontFamily = fontFamily,
        titleFontFamily = titleFontFamily,
        textColor = textColor,
        accentColor = accentColor,
        iconColor = iconColor,
        hintColor = hintColor,
        onWordClick = onWordClick,
        onEdit = onEdit,
        content = content
    )

    /**
     * Builds the kind 0 body; content must be a one-argument function, since the body casts it
     * back to Function1 when it composes.
     */
    constructor(
        state: WordDetailUiState,
        fontFamily: FontFamily,
        titleFontFamily: FontFamily,
        textColor: Long,
        accentColor: Long,
        iconColor: Long,
        onWordClick: Function1<*, *>,
        hintColor: Long,
        content: Function1<*, *>,
        word: WordSupplementaryInfo?,
        onEdit: Function2<*, *, *>?
    ) : this(
        kind = 0,
        state = state,
        word = word,
        fontFamily = fontFamily,
        titleFontFamily = titleFontFamily,
        textColor = textColor,
        accentColor = accentColor,
        iconColor = iconColor,
        onWordClick = onWordClick,
        onEdit = onEdit,
        hintColor = hintColor,
        content = content
    )

    /**
     * The cast of content depends on kind, so it has to agree with the constructor that set kind,
     * or the cast fails at composition time.
     */
    private val body: @Composable () -> Unit = {
        when (kind) {
            0 -> {
                val onExampleClick = content as Function1<*, *>
                // The action is remembered on word and onEdit, so a new instance is made only when
                // one of them changes.
                PastExamExamplesSection(
                    state.visiblePastExamExamples,
                    fontFamily,
                    titleFontFamily,
                    textColor,
                    accentColor,
                    iconColor,
                    0L,
                    0L,
                    null,
                    onWordClick,
                    hintColor,
                    onExampleClick,
                    remember(word, onEdit) { WordInfoAction(word, onEdit, 0) }
                )
            }

            else -> {
                val onFamilyClick = content as Function2<*, *, *>
                val list = state.dynamicRootFamilies
                // Non-empty dynamic root families take precedence; with none, the word's own main
                // roots are used, and a null word gives an empty list.
                val mainRoots = if (!list.isEmpty()) {
                    state.dynamicRootFamilies
                } else {
                    word?.mainRoots ?: emptyList()
                }
                // A null word yields no derivatives, so the section still composes with empty
                // lists.
                val derivatives = word?.derivatives ?: emptyList()

                // Both state actions are keyed on state, so each is rebuilt whenever a new state
                // object arrives, even if the callbacks are unchanged.
                RootFamiliesSection(
                    mainRoots,
                    derivatives,
                    fontFamily,
                    titleFontFamily,
                    textColor,
                    accentColor,
                    iconColor,
                    0L,
                    hintColor,
                    Modifier.padding(horizontal = 18.dp),
                    onWordClick,
                    remember(state, onEdit) { WordStateAction(state, onEdit, 0) },
                    remember(state, onFamilyClick) { WordStateAction(state, onFamilyClick, 1) }
                )
            }
        }
    }

    /**
     * p1 must be a Composer and p2 an Int; any other type throws ClassCastException, and the
     * result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Runs the composable body with the caller's composer and change flags.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(p1 as Composer, p2 as Int)
        return Unit
    }
}
