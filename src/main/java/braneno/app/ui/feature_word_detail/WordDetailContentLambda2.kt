/*
 * Holds the values needed to draw the synonym analysis section and draws it when invoked. The
 * heading font becomes the section's English font, the body font its Chinese font, and the label
 * color its divider color. The card background is transparent and the section gets 18dp of
 * horizontal padding.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.model.WordSupplementaryInfo

/**
 * Fonts, colors and the click callback are stored as given. titleColor becomes the primary text
 * color, bodyColor the secondary one, and onWordClick handles taps on a synonym.
 */
internal class WordDetailContentLambda2(
    private val wordDetail: WordSupplementaryInfo?,
    private val headingFont: FontFamily,
    private val bodyFont: FontFamily,
    private val titleColor: Color,
    private val bodyColor: Color,
    private val accentColor: Color,
    private val labelColor: Color,
    private val onWordClick: (String) -> Unit,
    private val highlightColor: Long,
    private val onSpeak: (String?) -> Unit
) {
    /**
     * This calls a composable, so it must run inside a composition. The synonyms are read from
     * wordDetail on each call, not when the object is built.
     */
    @Composable
    operator fun invoke() {
        // A null wordDetail still renders the section, with an empty list.
        SynonymAnalysisSection(
            synonyms = wordDetail?.synonyms ?: emptyList(),
            englishFont = headingFont,
            chineseFont = bodyFont,
            cardBgColor = Color.Transparent,
            accentColor = accentColor,
            dividerColor = labelColor,
            primaryTextColor = titleColor,
            secondaryTextColor = bodyColor,
            onSynonymClick = onWordClick,
            modifier = Modifier.padding(horizontal = 18.dp),
        )
    }
}
