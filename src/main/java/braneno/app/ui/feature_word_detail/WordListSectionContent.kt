package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.model.WordSupplementaryInfo

/**
 * Renders the root-analysis section with 18dp horizontal padding and ignores both invoke
 * arguments.
 */
class WordListSectionContent(
    private val word: WordSupplementaryInfo?,
    private val bodyFont: FontFamily,
    private val titleFont: FontFamily,
    private val textPrimary: Long,
    private val textSecondary: Long,
    private val cardBg: Long
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A null word or null rootAnalysis becomes an empty list, so the section always gets a
        // non-null list.
        rootAnalysisSection(
            rootAnalysis = word?.rootAnalysis ?: emptyList(),
            bodyFont = bodyFont,
            titleFont = titleFont,
            textPrimary = textPrimary,
            textSecondary = textSecondary,
            cardBg = cardBg,
            modifier = Modifier.padding(horizontal = 18.dp)
        )
        return Unit
    }
}
