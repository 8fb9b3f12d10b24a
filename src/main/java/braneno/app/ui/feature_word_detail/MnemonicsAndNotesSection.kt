/*
 * Renders either the word detail list item or the mnemonics and notes dialog content from one
 * class. Each public constructor fixes the mode and packs its mode-specific arguments into the
 * four untyped capture fields. invoke casts those fields back by position, so the casts hold only
 * because a mode is always paired with the constructor that filled them.
 */
package braneno.app.ui.feature_word_detail

import app.model.WordSupplementaryInfo
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

// Mode 0 is an item of the word detail list, mode 1 the content of the mnemonics and notes dialog.
class WordDetailSectionSlot private constructor(
    private val mode : Int,
    private val fontFamily : FontFamily,
    private val c_accent : Long,
    private val c_surface : Long,
    private val c_subText : Long,
    private val border : Long,
    private val primaryCapture : Any?,
    private val onAction : (Any?) -> Unit,
    private val secondaryCapture : Any?,
    private val tertiaryCapture : Any?,
    private val trailingCapture : Any?,
) {
    /**
     * Mode 1 puts the three states into the first three captures in order and the dialog arguments
     * into the last one.
     */
    constructor(c_accent: Long, c_surface: Long, c_subText: Long, border: Long, firstState: MutableState<*>, secondState: MutableState<*>, thirdState: MutableState<*>, fontFamily: FontFamily, onAction: (Any?) -> Unit, dialogArgs: MnemonicsDialogArgs) :
    this(1, fontFamily, c_accent, c_surface, c_subText, border, firstState, onAction, secondState, thirdState, dialogArgs)

    /**
     * Mode 0 fills the captures with the density, the supplementary info, the second font and the
     * second callback; primaryFont is stored as fontFamily.
     */
    constructor(density: Density, uiState: WordSupplementaryInfo, primaryFont: FontFamily, secondaryFont: FontFamily, c_accent: Long, c_surface: Long, c_subText: Long, border: Long, onAction: (Any?) -> Unit, onSecondaryAction: (Any?) -> Unit) :
    this(0, primaryFont, c_accent, c_surface, c_subText, border, density, onAction, uiState, secondaryFont, onSecondaryAction)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            0 -> {
                val density = primaryCapture as Density
                val uiState = secondaryCapture as WordSupplementaryInfo
                val secondaryFont = tertiaryCapture as FontFamily
                // This cast is unchecked because function parameter types are erased, so a wrong
                // callback would fail only when it is called.
                val onSecondaryAction = trailingCapture as (Any?) -> Unit
                // The stored density replaces the local one, so the content lays out at the
                // density captured when the slot was built.
                CompositionLocalProvider(LocalDensity provides density) {
                    WordDetailSectionContent(uiState, fontFamily, secondaryFont, c_accent, c_surface, c_subText, border, onAction, onSecondaryAction)
                }
            }
            else -> {
                val firstState = primaryCapture as MutableState<*>
                val secondState = secondaryCapture as MutableState<*>
                val thirdState = tertiaryCapture as MutableState<*>
                val dialogArgs = trailingCapture as MnemonicsDialogArgs
                // The font becomes the default text style for everything inside, in addition to
                // being passed to the content directly.
                ProvideTextStyle(LocalTextStyle.current.copy(fontFamily = fontFamily)) {
                    MnemonicsAndNotesDialogContent(c_accent, c_surface, c_subText, border, firstState, secondState, thirdState, fontFamily, onAction, dialogArgs)
                }
            }
        }
    }
}
