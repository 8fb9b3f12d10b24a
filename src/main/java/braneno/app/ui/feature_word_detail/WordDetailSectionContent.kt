/*
 * Renders the derivatives section of the word detail screen, passing the fonts and colours through
 * and adding 18dp of horizontal padding.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.model.WordSupplementaryInfo

@Composable
internal fun WordDetailSectionContent(
    detail: WordSupplementaryInfo?,
    headerFontFamily: FontFamily,
    bodyFontFamily: FontFamily,
    textPrimaryColor: Color,
    textSecondaryColor: Color,
    cardColor: Color,
    accentColor: Color,
    onClick: (String) -> Unit,
    isWordClickable: (String) -> Boolean,
) {
    // A null detail, or null derivatives, becomes an empty list, so the section is still composed.
    // colorD is always transparent. The onClick and isWordClickable arguments are passed through
    // unchanged.
    DerivativesSection(
        derivatives = detail?.derivatives ?: emptyList(),
        englishFont = headerFontFamily,
        chineseFont = bodyFontFamily,
        colorA = textPrimaryColor,
        colorB = textSecondaryColor,
        colorC = cardColor,
        colorD = Color.Transparent,
        colorE = accentColor,
        modifier = Modifier.padding(horizontal = 18.dp),
        onClick = onClick,
        isWordClickable = isWordClickable,
    )
}
