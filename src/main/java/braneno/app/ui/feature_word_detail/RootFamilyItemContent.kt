/*
 * Renders one root-family entry in a lazy list. p2 is the item index, which picks an entry from
 * items. That entry's word and meaning go to rootFamilyMember with the stored fonts, colour and
 * action callback, and the other arguments are unused.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.ui.text.font.FontFamily
import app.model.WordRootFamily

class RootFamilyItemContent(
    private val items: List<WordRootFamily>,
    private val bodyFont: FontFamily,
    private val titleFont: FontFamily,
    private val textPrimary: Long,
    private val onAction: (WordDetailAction) -> Unit
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val item = items[(p2 as Int).toInt()]
        rootFamilyMember(
            word = item.word,
            meaning = item.meaning,
            bodyFont = bodyFont,
            titleFont = titleFont,
            textPrimary = textPrimary,
            modifier = null,
            onClick = onAction
        )
        return Unit
    }
}
