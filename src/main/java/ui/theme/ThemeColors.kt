/*
 * Defines light and dark color sets: two Material ColorSchemes plus two SearchBarColors palettes
 * of extra roles, which are passed by position. WordsTheme picks a scheme from AppTheme and wraps
 * content in MaterialTheme. It also provides the matching extended palette, the app state, and a
 * density whose fontScale is fixed at 1. The ColorScheme extension properties choose the palette
 * again from the scheme's background luminance rather than from AppTheme. They therefore work on
 * any ColorScheme and follow its background brightness.
 */
package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import braneno.fu.app.ui.theme.AppTheme

// 扩展颜色按构造参数的位置依次传入
val LightExtendedColors: SearchBarColors = SearchBarColors(
    Palette.Background,
    Palette.OnPrimary,
    Palette.OnPrimary,
    Color(0xFFF0F8FC),
    Palette.OnBackground,
    Palette.DisabledText,
    Palette.DisabledElement,
    Palette.LowBackground,
    Palette.OnPrimary,
    Color(0xFFC0DCF0),
    Palette.Primary,
    Palette.ErrorColor.copy(alpha = 0.6f),
    Palette.Primary,
    Palette.Primary.copy(alpha = 0.1f),
    Palette.Primary.copy(alpha = 0.25f),
    Palette.DarkPrimary,
    Palette.DarkPrimary.copy(alpha = 0.12f),
    Palette.DarkPrimary,
    Palette.DarkPrimary.copy(alpha = 0.12f),
    Palette.MasteredTitle,
    Palette.MasteredTitle.copy(alpha = 0.12f),
    Palette.Primary,
    Palette.Primary.copy(alpha = 0.12f),
    Palette.SectionTitle,
    Palette.SectionTitle.copy(alpha = 0.12f),
    Palette.Primary,
    Palette.DarkPrimary,
    Palette.MasteredTitle,
    Color(0xFF4A8FBF),
    Palette.DarkPrimary,
    Palette.Primary,
    Palette.Background,
    Palette.Primary,
    Color(0xFF003D5C),
    Palette.DarkPrimary,
    Palette.LightAccent,
    Palette.ErrorColor,
    Palette.ErrorColor.copy(alpha = 0.08f),
    Palette.DarkPrimary,
    Palette.MasteredTitle,
    Palette.Primary
)

/**
 * Uses the same argument order as LightExtendedColors. Several literals are shared with
 * darkColorScheme: 0A1520 background, 0F1C2F surface, 0C1925 low container and 1A3A55 outline.
 * Editing one set leaves the two out of step unless the other changes too.
 */
val DarkExtendedColors: SearchBarColors = SearchBarColors(
    Color(0xFF0A1520),
    Color(0xFF0F1C2F),
    Color(0xFF162840),
    Color(0xFF0C1925),
    Palette.OnPrimary,
    Color(0xFFA0C0E0),
    Color(0xFF5E8FC5),
    Color(0xFF2D5580),
    Palette.OnPrimary,
    Color(0xFF1A3A55),
    Palette.DarkPrimary,
    Palette.ErrorColor.copy(alpha = 0.75f),
    Palette.DarkPrimary,
    Palette.DarkPrimary.copy(alpha = 0.18f),
    Palette.DarkPrimary.copy(alpha = 0.35f),
    Palette.DarkPrimary,
    Palette.DarkPrimary.copy(alpha = 0.18f),
    Palette.DarkPrimary,
    Palette.DarkPrimary.copy(alpha = 0.18f),
    Palette.MasteredTitle,
    Palette.MasteredTitle.copy(alpha = 0.18f),
    Palette.Background,
    Palette.Background.copy(alpha = 0.18f),
    Palette.SectionTitle,
    Palette.SectionTitle.copy(alpha = 0.18f),
    Palette.Background,
    Palette.DarkPrimary,
    Palette.MasteredTitle,
    Color(0xFF80B5E0),
    Palette.DarkPrimary,
    Palette.DarkPrimary,
    Palette.Primary,
    Palette.OnPrimary,
    Color(0xFF061220),
    Palette.DarkPrimary,
    Palette.Primary,
    Palette.ErrorColor,
    Palette.ErrorColor.copy(alpha = 0.15f),
    Palette.DarkPrimary,
    Palette.MasteredTitle,
    Color(0xFF003D5C)
)

// ── 明亮主题ColorScheme ──
val lightColorScheme = lightColorScheme(
    primary = Palette.Primary,
    onPrimary = Palette.OnPrimary,
    background = Palette.Background,
    onBackground = Palette.OnBackground,
    surface = Palette.OnPrimary,
    onSurface = Palette.OnBackground,
    error = Palette.ErrorColor,
    errorContainer = Palette.ErrorColor.copy(alpha = 0.08f),
    outline = Color(0xFFC0DCF0),
    outlineVariant = Palette.Primary.copy(alpha = 0.25f),
    surfaceContainer = Palette.OnPrimary,
    surfaceContainerLow = Color(0xFFF0F8FC),
    surfaceContainerLowest = Palette.Background
)

// ── 深色主题ColorScheme ──
val darkColorScheme = darkColorScheme(
    primary = Palette.DarkPrimary,
    onPrimary = Palette.OnPrimary,
    background = Color(0xFF0A1520),
    onBackground = Palette.OnPrimary,
    surface = Color(0xFF0F1C2F),
    onSurface = Palette.OnPrimary,
    error = Palette.ErrorColor,
    errorContainer = Palette.ErrorColor.copy(alpha = 0.15f),
    outline = Color(0xFF1A3A55),
    outlineVariant = Palette.DarkPrimary.copy(alpha = 0.35f),
    surfaceContainer = Color(0xFF0F1C2F),
    surfaceContainerLow = Color(0xFF0C1925),
    surfaceContainerLowest = Color(0xFF0A1520)
)

// 提供应用状态的CompositionLocal
val LocalAppState = staticCompositionLocalOf {
    // Returned when LocalAppState is read with no provider above it. Being static, replacing the
    // provided value recomposes the whole subtree under the provider, not only its readers.
    DismissCallback()
}

// 扩展颜色访问器（根据当前主题自动返回）
val ColorScheme.mainBackground: Color
    get() = getExtendedColors().mainBackground
/**
 * Like every accessor here, each read recomputes background luminance through getExtendedColors
 * instead of reading ThemeColors.LocalExtendedColors.
 */
val ColorScheme.secondaryBackground: Color
    get() = getExtendedColors().secondaryBackground
val ColorScheme.inverseBackground: Color
    get() = getExtendedColors().inverseBackground
val ColorScheme.borderColor: Color
    get() = getExtendedColors().borderColor
val ColorScheme.secondaryText: Color
    get() = getExtendedColors().secondaryText
val ColorScheme.disabledText: Color
    get() = getExtendedColors().disabledText
val ColorScheme.disabledElement: Color
    get() = getExtendedColors().disabledElement
val ColorScheme.lowBackground: Color
    get() = getExtendedColors().lowBackground
val ColorScheme.cardBackground: Color
    get() = getExtendedColors().cardBackground
val ColorScheme.highlightColor: Color
    get() = getExtendedColors().highlightColor
val ColorScheme.unselectedIcon: Color
    get() = getExtendedColors().unselectedIcon
val ColorScheme.selectedIcon: Color
    get() = getExtendedColors().selectedIcon
val ColorScheme.typeLabelText: Color
    get() = getExtendedColors().typeLabelText
val ColorScheme.typeLabelBackground: Color
    get() = getExtendedColors().typeLabelBackground
val ColorScheme.typeLabelBorder: Color
    get() = getExtendedColors().typeLabelBorder
val ColorScheme.currentWordBackground: Color
    get() = getExtendedColors().currentWordBackground
val ColorScheme.currentWordBorder: Color
    get() = getExtendedColors().currentWordBorder
val ColorScheme.masteredWordText: Color
    get() = getExtendedColors().masteredWordText
val ColorScheme.masteredWordBackground: Color
    get() = getExtendedColors().masteredWordBackground
val ColorScheme.masteredTitleStart: Color
    get() = getExtendedColors().masteredTitleStart

fun ColorScheme.getExtendedColors(): SearchBarColors {
    // Only the background decides, so any scheme with a dark background gets the dark palette,
    // even one not built with darkColorScheme.
    val isDarkTheme = isDarkTheme()
    return if (isDarkTheme) DarkExtendedColors else LightExtendedColors
}

fun ColorScheme.isDarkTheme(): Boolean {
    // The cutoff is relative luminance 0.5. Example: darkColorScheme's 0xFF0A1520 has a luminance
    // of about 0.007, so it counts as dark.
    return background.luminance() < 0.5f
}

// ── 主题入口 ──
@Composable
fun WordsTheme(
    theme: AppTheme = AppTheme.LIGHT,
    appState: DismissCallback = DismissCallback(),
    content: @Composable() () -> Unit
) {
    // The scheme follows the explicit setting, while the extended palette provided below is then
    // derived from this scheme's background.
    val colorScheme = when(theme) {
        AppTheme.LIGHT -> lightColorScheme
        AppTheme.DARK -> darkColorScheme
    }

    val family = FontFamilyProvider.rememberFontFamily()
    val typography = AppTypography.create(family, family)

    // Read before the override below, so this is the density supplied by the parent.
    val density = LocalDensity.current
    // Keyed on the device density only, so the replacement is rebuilt when density changes but not
    // when the user's font scale changes.
    val customDensity = remember(density.density) {
        // A fontScale of 1.0 makes sp text ignore the system font-size setting: at a system scale
        // of 1.3, 16.sp still renders as 16 dp.
        Density(density.density, fontScale = 1.0f)
    }

    // 提供自定义密度给整个Compose树
    CompositionLocalProvider(
        LocalAppState provides appState,
        LocalDensity provides customDensity,
        ThemeColors.LocalExtendedColors provides colorScheme.getExtendedColors(),
        content = {
            MaterialTheme(
                colorScheme = colorScheme,
                typography = typography,
                content = content
            )
        }
    )
}
