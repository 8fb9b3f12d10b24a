/*
 * Renders one of two word-detail sections from the shared UI state and an optional word. Each
 * public constructor fixes the mode and stores its callbacks in the generic content and onEdit
 * fields. The body casts those fields back to the function types its mode expects. Colors arrive
 * as Long values and become Color through their packed ULong form. invoke runs the body with the
 * caller's Composer and flags.
 */
package braneno.app.ui.feature_word_detail

import app.model.WordRootFamily
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.model.WordSupplementaryInfo

// kind 0 shows the past exam examples, kind 1 the root families.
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
     * Root-family mode: content takes a String and an Int, and onEdit is optional. Both receive
     * the active primary root and the active word level.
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
     * Past-exams mode, with a different parameter order: content is the predicate that decides
     * which words are clickable, and onEdit is the optional handler for the "All" action.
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
     * Only the two public constructors reach the private one, so kind is always 0 or 1. Any value
     * other than 0 renders the root families.
     */
    private val body: @Composable () -> Unit = {
        when (kind) {
            // Each Long is read as the packed bits of a Color via toULong. It must hold a Color's
            // value, not an ARGB integer such as 0xFF000000.
            0 -> {
                val isWordClickable = content as (String) -> Boolean
                // A null onEdit leaves the "All" action inert, just as a null word does.
                val onOpenMore = onEdit as ((WordDetailMoreType, Long) -> Unit)?
                PastExamsSection(
                    state.visiblePastExamExamples,
                    fontFamily,
                    titleFontFamily,
                    Color(textColor.toULong()),
                    Color(accentColor.toULong()),
                    Color(iconColor.toULong()),
                    onWordClick = onWordClick as (String) -> Unit,
                    scrollResetKey = word?.wordId,
                    isWordClickable = isWordClickable,
                    // "All" opens the past-exams page of the word; with no word it does nothing.
                    onMoreClick = { word?.let { onOpenMore?.invoke(WordDetailMoreType.PAST_EXAMS, it.wordId) } }
                )
            }

            else -> {
                val onFamilyClick = content as (String, Int) -> Unit
                val onWheelClick = onEdit as ((String, Int) -> Unit)?
                val list = state.dynamicRootFamilies
                // Non-empty dynamic root families take precedence; with none, the word's own root
                // family is used, and a null word gives an empty list.
                val families = if (!list.isEmpty()) {
                    // Each dynamic entry keeps only its word and definition. Two dynamic entries
                    // yield two families even when the word has root families of its own.
                    list.map { WordRootFamily(it.word, it.definition) }
                } else {
                    word?.rootFamilies ?: emptyList()
                }
                // With no active primary root, both click lambdas passed below do nothing.
                val root = state.activePrimaryRoot
                // Main roots fall back to an empty list for a null word, and hintColor is passed
                // for two of the color slots.
                RootFamilySection(
                    families,
                    word?.mainRoots ?: emptyList(),
                    fontFamily,
                    titleFontFamily,
                    Color(iconColor.toULong()),
                    Color(textColor.toULong()),
                    Color(hintColor.toULong()),
                    Color(accentColor.toULong()),
                    Color(hintColor.toULong()),
                    Modifier.padding(horizontal = 18.dp),
                    onWordClick as (String) -> Unit,
                    // The wheel and the tree open for the session's primary root and word level.
                    { root?.let { onWheelClick?.invoke(it, state.activeWordLevel) } },
                    { root?.let { onFamilyClick(it, state.activeWordLevel) } }
                )
            }
        }
    }

    /**
     * p1 must be a Composer and p2 an Int; anything else makes the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Runs the composable body with the caller's composer and change flags.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(p1 as Composer, p2 as Int)
        // Unit satisfies the non-null Any result required by Function2<Any?, Any?, Any>.
        return Unit
    }
}
