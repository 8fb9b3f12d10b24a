/*
 * Adapts a composable body that shows a word's root analysis into a two-argument function, which a
 * caller invokes with its Composer and change flags.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.model.WordSupplementaryInfo

/**
 * Renders the root-analysis section with 18dp horizontal padding.
 */
class WordListSectionContent(
    private val word: WordSupplementaryInfo?,
    private val bodyFont: FontFamily,
    private val titleFont: FontFamily,
    private val textPrimary: Color,
    private val textSecondary: Color,
    private val cardBg: Color
) : Function2<Any?, Any?, Any?> {
    /**
     * A null word gives an empty list. bodyFont and titleFont become the English and Chinese
     * fonts, and cardBg, textPrimary and textSecondary become the background, text and divider
     * colours.
     */
    private val body: @Composable () -> Unit = {
        RootAnalysisSection(
            list = word?.rootAnalysis ?: emptyList(),
            englishFont = bodyFont,
            chineseFont = titleFont,
            backgroundColor = cardBg,
            color = textPrimary,
            dividerColor = textSecondary,
            modifier = Modifier.padding(horizontal = 18.dp)
        )
    }

    /** p1 is the caller's Composer and p2 its change flags. */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A composable no-argument lambda is called with a Composer and change flags, so the cast
        // lets invoke forward both unchanged to body.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(p1 as Composer, p2 as Int)
        return Unit
    }
}
