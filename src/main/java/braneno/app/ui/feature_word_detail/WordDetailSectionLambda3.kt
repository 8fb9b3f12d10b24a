/*
 * Holds the captured arguments of one of three word-detail section bodies and runs that body when
 * invoked. Kinds 0 and 1 draw the mnemonics-and-notes or related-words section from the same
 * supplementary info, fonts, four colours and action callback. Kind 2 forwards four composable
 * slots and four colours to AlertDialogKt.n. The fields are reused across kinds, so what first,
 * second, third and callback hold depends on which constructor built the instance.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.model.WordSupplementaryInfo

// Shared by three composable lambdas; kind selects the body that runs.
class WordDetailSectionLambda3 private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val pageBg: Long,
    private val textPrimary: Long,
    private val textSecondary: Long,
    private val cardBgAlt: Long,
    private val callback: Function<*>
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds kind 1. Its parameter list matches kind 0's except that onAction comes last, and that
     * position alone selects the related-words body.
     */
    constructor(
        word: WordSupplementaryInfo?,
        bodyFont: FontFamily,
        titleFont: FontFamily,
        pageBg: Long,
        textPrimary: Long,
        textSecondary: Long,
        cardBgAlt: Long,
        onAction: (WordDetailAction) -> Unit
    ) : this(1, word, bodyFont, titleFont, pageBg, textPrimary, textSecondary, cardBgAlt, onAction)

    constructor(
        word: WordSupplementaryInfo?,
        onAction: (WordDetailAction) -> Unit,
        bodyFont: FontFamily,
        titleFont: FontFamily,
        pageBg: Long,
        textPrimary: Long,
        textSecondary: Long,
        cardBgAlt: Long
    ) : this(0, word, bodyFont, titleFont, pageBg, textPrimary, textSecondary, cardBgAlt, onAction)

    /**
     * Builds kind 2, storing firstSlot, thirdSlot and fourthSlot in first, second and third and
     * secondSlot in callback. Invoke reads them back with that mapping, so the slots reach
     * AlertDialogKt.n in their declared order 1, 2, 3, then the four colours, then slot 4.
     */
    constructor(
        firstSlot: Function2<Composer, Int, Unit>,
        secondSlot: Function2<Composer, Int, Unit>,
        thirdSlot: Function2<Composer, Int, Unit>,
        firstColor: Long,
        secondColor: Long,
        thirdColor: Long,
        fourthColor: Long,
        fourthSlot: Function2<Composer, Int, Unit>
    ) : this(2, firstSlot, thirdSlot, fourthSlot, firstColor, secondColor, thirdColor, fourthColor, secondSlot)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 and p2 are read only by kind 2, which passes them on as the Composer and change
        // flags.
        return when (kind) {
            0 -> {
                // A null word passes null mnemonics and notes through to the section.
                val word = first as WordSupplementaryInfo?
                val onAction = callback as (WordDetailAction) -> Unit
                MnemonicsAndNotesSection(
                    mnemonics = word?.mnemonics,
                    userNotes = word?.userNotes,
                    onAction = onAction,
                    bodyFont = second as FontFamily,
                    titleFont = third as FontFamily,
                    pageBg = pageBg,
                    textPrimary = textPrimary,
                    textSecondary = textSecondary,
                    cardBgAlt = cardBgAlt,
                    modifier = Modifier.padding(horizontal = 18.dp)
                )
                Unit
            }

            1 -> {
                // A null word yields an empty related-words list rather than null.
                val word = first as WordSupplementaryInfo?
                val onAction = callback as (WordDetailAction) -> Unit
                RelatedWordsSection(
                    words = word?.relatedWords ?: emptyList(),
                    bodyFont = second as FontFamily,
                    titleFont = third as FontFamily,
                    pageBg = pageBg,
                    textPrimary = textPrimary,
                    textSecondary = textSecondary,
                    cardBgAlt = cardBgAlt,
                    onAction = onAction,
                    modifier = Modifier.padding(horizontal = 18.dp)
                )
                Unit
            }

            else -> AlertDialogKt.n(
                first as Function2<Composer, Int, Unit>,
                callback as Function2<Composer, Int, Unit>,
                second as Function2<Composer, Int, Unit>,
                pageBg,
                textPrimary,
                textSecondary,
                cardBgAlt,
                third as Function2<Composer, Int, Unit>,
                p1 as Composer,
                p2 as Int
            )
        }
    }
}
