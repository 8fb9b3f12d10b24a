/*
 * Ties the theme together: the AppTheme object gathers the theme's parts under one name, the
 * AppTheme function settles the light or dark mode and an app state before handing off to
 * WordsTheme, and FontFamilyProvider lists the fonts by index. The imported AppTheme enum is
 * renamed ThemeMode so that it does not clash with this package's AppTheme.
 */
package theme

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import braneno.fu.app.generated.resources.Cause_Regular
import braneno.fu.app.generated.resources.Puhui_Regular
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.Zcool
import org.jetbrains.compose.resources.Font
import braneno.fu.app.ui.theme.AppTheme as ThemeMode

/** Entry to the theme's parts as one object (AppTheme.ThemeColors, AppTheme.Dimens, …). */
object AppTheme {
    val ThemeColors = theme.ThemeColors
    val Dimens = theme.Dimens
    val AppColors = theme.AppColors
    val Effects = theme.Effects

    /**
     * Inside the object this call resolves to the top-level AppTheme function, so ThemedContent
     * follows the system's dark mode and gets a remembered DismissCallback.
     */
    @Composable
    fun ThemedContent(content: @Composable () -> Unit) = AppTheme(content = content)
}

object Effects {
    /**
     * A 220 ms tween with Compose's default easing.
     */
    val cardAnimationSpec: AnimationSpec<Float> = tween(durationMillis = 220)
}

/** WordsTheme with the system's light or dark mode unless a mode is given. */
@Composable
fun AppTheme(theme: ThemeMode? = null, appState: DismissCallback? = null, content: @Composable () -> Unit) =
    WordsTheme(
        theme = theme ?: if (isSystemInDarkTheme()) ThemeMode.DARK else ThemeMode.LIGHT,
        appState = appState ?: remember { DismissCallback() },
        content = content,
    )

/** The app's font families, by reading-font index. */
object FontFamilyProvider {
    val fontFamilies: List<FontFamily>
        // The getter is @Composable because Font loads from resources during composition; each
        // read builds a new list in the order Puhui, Cause, Zcool, so index 0 is Puhui.
        @Composable get() = listOf(
            FontFamily(Font(Res.font.Puhui_Regular)),
            FontFamily(Font(Res.font.Cause_Regular)),
            FontFamily(Font(Res.font.Zcool)),
        )

    val boldFontFamilies: List<FontFamily>
        // Same order as fontFamilies but with the bold weight, so one index picks a matching
        // regular and bold family.
        @Composable get() = listOf(
            FontFamily(Font(Res.font.Puhui_Regular, FontWeight.Bold)),
            FontFamily(Font(Res.font.Cause_Regular, FontWeight.Bold)),
            FontFamily(Font(Res.font.Zcool, FontWeight.Bold)),
        )

    // Returns index 0 on every call; nothing is kept across compositions.
    @Composable
    fun rememberFontFamily(): FontFamily = fontFamilies.first()
}

/** App-wide state WordsTheme provides through LocalAppState. */
class DismissCallback
