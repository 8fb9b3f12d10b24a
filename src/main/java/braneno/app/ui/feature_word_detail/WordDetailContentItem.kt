/*
 * Renders one lazy-list item of the word detail screen by passing every argument unchanged to
 * WordDetailItemContent2, under a LocalDensity supplied by the caller.
 */
package braneno.app.ui.feature_word_detail

import app.model.WordSupplementaryInfo
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

@Composable
fun LazyItemScope.WordDetailContentItem(
    localDensity: Density,
    word: WordSupplementaryInfo?,
    detailExpanded: Boolean,
    textMainFont: FontFamily,
    primaryText: Color,
    screenBg: Color,
    detailBg: Color,
    headerExpanded: MutableState<Boolean>,
    uiState: WordDetailUiState,
    headerFont: FontFamily,
    secondaryText: Color,
    onDefinitionSelected: (String) -> Unit,
) {
    // Overriding LocalDensity here makes dp and sp values inside WordDetailItemContent2 convert
    // with localDensity instead of the density inherited from the surrounding composition.
    CompositionLocalProvider(
        LocalDensity provides localDensity,
    ) {
        WordDetailItemContent2(
            word,
            detailExpanded,
            textMainFont,
            primaryText,
            screenBg,
            detailBg,
            headerExpanded,
            uiState,
            headerFont,
            secondaryText,
            onDefinitionSelected,
        )
    }
}
