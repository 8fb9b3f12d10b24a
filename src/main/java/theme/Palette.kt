/*
 * Defines the base colours as ARGB literals, where the leading 0xFF is full alpha, along with a
 * holder class for the extended colour set. AppColors and TextColors read these values by
 * reference, so a change here spreads to every name that points at them.
 */
package theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** Base colours of the light and dark schemes. */
object Palette {
    /**
     * Many AppColors names point at Primary; the first reading palette's accent holds the same
     * value but as its own literal, so it does not follow a change here.
     */
    val Primary = Color(0xFF006397)
    val OnPrimary = Color(0xFFFFFFFF)
    /**
     * Equal to the first reading palette's background, which is written as a separate literal.
     */
    val Background = Color(0xFFF5FAFE)
    val OnBackground = Color(0xFF10202E)
    val DisabledText = Color(0xFF9AA8B5)
    val DisabledElement = Color(0xFFD5DEE6)
    val LowBackground = Color(0xFFE8F1F8)
    val DarkPrimary = Color(0xFF3D8FD1)
    val ErrorColor = Color(0xFFD64545)
    /**
     * Also read by several AppColors names (mastered, known, knowButton), which all change with
     * it.
     */
    val MasteredTitle = Color(0xFF2E9D6A)
    val SectionTitle = Color(0xFFE08A1E)
    /**
     * Equal to the dark reading palette's accent, which is written as a separate literal.
     */
    val LightAccent = Color(0xFF7CC4F0)
}

/** The app's extended colours beside the material ColorScheme (LightExtendedColors, DarkExtendedColors). */
@Immutable
class SearchBarColors(
    val mainBackground: Color,
    val secondaryBackground: Color,
    val inverseBackground: Color,
    val borderColor: Color,
    val secondaryText: Color,
    val disabledText: Color,
    val disabledElement: Color,
    val lowBackground: Color,
    val cardBackground: Color,
    val highlightColor: Color,
    val unselectedIcon: Color,
    val selectedIcon: Color,
    val typeLabelText: Color,
    val typeLabelBackground: Color,
    val typeLabelBorder: Color,
    val currentWordBackground: Color,
    val currentWordBorder: Color,
    val masteredWordText: Color,
    val masteredWordBackground: Color,
    val masteredTitleStart: Color,
    val masteredTitleEnd: Color,
    val titleColor: Color,
    val rowBg: Color,
    val sectionTitle: Color,
    val sectionTitleBackground: Color,
    val iconColor: Color,
    val progressStart: Color,
    val progressEnd: Color,
    val linkColor: Color,
    val iconTint: Color,
    val checkColor: Color,
    val popupBg: Color,
    val activeRowBg: Color,
    val shadowColor: Color,
    val accentSecondary: Color,
    val chipBackground: Color,
    val error: Color,
    val errorContainer: Color,
    val placeholder: Color,
    val success: Color,
    val accentText: Color,
)
