/*
 * Draws the word detail section as a lazy list item under a fixed density. The two public
 * constructors differ only in where onAction sits in their parameter lists and in the mode they
 * record, and both modes make the same call. The colors arrive as Long and are turned back into
 * Compose colors on each composition.
 */
package braneno.app.ui.feature_word_detail

import app.model.WordSupplementaryInfo
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

class WordDetailContentSection private constructor(
    private val mode : Int,
    private val density : Density,
    private val uiState : WordSupplementaryInfo,
    private val c_text : FontFamily,
    private val c_bg : FontFamily,
    private val c_accent : Long,
    private val c_surface : Long,
    private val c_subText : Long,
    private val onAction : (Any?) -> Unit,
    private val border : Long,
) {
    /**
     * scope is not read, so the item depends only on the stored fields.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (mode) {
            0 -> CompositionLocalProvider(LocalDensity provides density) {
                // Each Long is read through toULong as a Color's packed bits, so it must hold that
                // raw value, not a plain ARGB integer.
                WordDetailSectionContent(uiState, c_text, c_bg, Color(c_accent.toULong()), Color(c_surface.toULong()), Color(c_subText.toULong()), Color(border.toULong()), onAction) { true }
            }
            else -> CompositionLocalProvider(LocalDensity provides density) {
                WordDetailSectionContent(uiState, c_text, c_bg, Color(c_accent.toULong()), Color(c_surface.toULong()), Color(c_subText.toULong()), Color(border.toULong()), onAction) { true }
            }
        }
    }

    /**
     * Mode 1 takes onAction last, while the private constructor stores it before border.
     */
    constructor(density: Density, uiState: WordSupplementaryInfo, c_text: FontFamily, c_bg: FontFamily, c_accent: Long, c_surface: Long, c_subText: Long, border: Long, onAction: (Any?) -> Unit) :
    this(1, density, uiState, c_text, c_bg, c_accent, c_surface, c_subText, onAction, border)

    constructor(density: Density, uiState: WordSupplementaryInfo, onAction: (Any?) -> Unit, c_text: FontFamily, c_bg: FontFamily, c_accent: Long, c_surface: Long, c_subText: Long, border: Long) :
    this(0, density, uiState, c_text, c_bg, c_accent, c_surface, c_subText, onAction, border)
}
