/*
 * Lists the reading backgrounds and derives small colour groups from a Material ColorScheme; each
 * helper builds a new object on every call.
 */
package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** A reading background of the word detail page with its accent. */
class ReadingPalette(val background: Color, val accent: Color)

/**
 * List position is the palette index. Entry 0 repeats Palette.Background and Primary, entry 4 has
 * the dark background with LightAccent's value, and all of them are literals rather than Palette
 * references.
 */
val BackgroundPalettes: List<ReadingPalette> = listOf(
    ReadingPalette(Color(0xFFF5FAFE), Color(0xFF006397)),
    ReadingPalette(Color(0xFFFFF8EC), Color(0xFF9A6A2F)),
    ReadingPalette(Color(0xFFF1F8F1), Color(0xFF2E9D6A)),
    ReadingPalette(Color(0xFFF7F2FB), Color(0xFF7A4FB5)),
    ReadingPalette(Color(0xFF15202B), Color(0xFF7CC4F0)),
)

object PaletteHolder {
    /**
     * A getter that returns the same list object each time.
     */
    val palettes: List<ReadingPalette> get() = BackgroundPalettes
}

object PrimaryColors {
    /**
     * Same value as the accent of the second reading palette.
     */
    val AmberCoffee = Color(0xFF9A6A2F)
}

object ThemePalette {
    val backButtonColor = Palette.Primary
}

class AppPalette(val background: Color, val surface: Color, val text: Color)

fun appPalette(cs: ColorScheme): AppPalette = AppPalette(cs.background, cs.surface, cs.onBackground)

class SemanticColors(val surface: Color, val onSurface: Color, val textSecondary: Color)

/**
 * textSecondary is onBackground at 60% alpha, while themeColors below uses 50% for hint text.
 */
fun ColorScheme.semanticColors(): SemanticColors = SemanticColors(surface, onSurface, onBackground.copy(alpha = 0.6f))

class AppColorSet(
    val surface: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val buttonGradientStart: Color,
    val buttonGradientEnd: Color,
)

fun ColorScheme.appColors(): AppColorSet =
    AppColorSet(surface, onBackground, onBackground.copy(alpha = 0.6f), primary, getExtendedColors().accentSecondary)

class HintColors(val hintText: Color)

fun themeColors(cs: ColorScheme): HintColors = HintColors(cs.onBackground.copy(alpha = 0.5f))

class TopBarColors(val container: Color, val content: Color)

/**
 * The container takes the page background colour, so the top bar has no colour of its own.
 */
fun ColorScheme.topBarColors(): TopBarColors = TopBarColors(background, onBackground)

class AccentPalette(val affixCardContainer: Color, val rootTreeContainer: Color)
