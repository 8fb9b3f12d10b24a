/*
 * Shows the word header as a lazy list item, and draws nothing when no detail has been loaded.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.model.WordSupplementaryInfo

@Composable
fun LazyItemScope.WordDetailHeaderItem(
    detail: WordSupplementaryInfo?,
    headerFontFamily: FontFamily,
    bodyFontFamily: FontFamily,
    textPrimaryColor: Color,
    textSecondaryColor: Color,
    infoExpanded: Boolean,
    onInfoExpandedChange: () -> Unit,
) {
    // The meaning slot shows the US phonetic, falls back to the UK phonetic, and shows an empty
    // string when neither exists. The header's isPlaying value and play click are wired to
    // infoExpanded and onInfoExpandedChange.
    detail?.let { info ->
        WordHeaderSection(
            word = info.wordName,
            meaning = info.phoneticUS ?: info.phoneticUK ?: "",
            englishFont = headerFontFamily,
            chineseFont = bodyFontFamily,
            wordColor = textPrimaryColor,
            meaningColor = textSecondaryColor,
            isPlaying = infoExpanded,
            onPlayClick = onInfoExpandedChange,
            modifier = Modifier.padding(horizontal = 18.dp),
        )
    }
}
