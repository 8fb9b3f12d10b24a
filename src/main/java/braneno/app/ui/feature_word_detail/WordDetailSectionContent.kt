package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.model.WordSupplementaryInfo

/**
 * Shows the derivatives of the word, and an empty section when no detail is loaded.
 */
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
    onLongClick: (String) -> Unit,
) {
    // The highlight is transparent here, so only the accent color marks entries.
    CollocationsSection(
        derivatives = detail?.derivatives ?: emptyList(),
        headerFontFamily = headerFontFamily,
        bodyFontFamily = bodyFontFamily,
        textPrimaryColor = textPrimaryColor,
        textSecondaryColor = textSecondaryColor,
        cardColor = cardColor,
        highlightColor = Color.Transparent,
        accentColor = accentColor,
        modifier = Modifier.padding(horizontal = 18.dp),
        onClick = onClick,
        onLongClick = onLongClick,
    )
}
