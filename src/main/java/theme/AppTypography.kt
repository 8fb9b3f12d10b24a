/*
 * Builds a Material 3 Typography from two font families and exposes the families to choose from,
 * taken from FontFamilyProvider.
 */
package theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/** Material typography over the app's font families. */
object AppTypography {
    fun create(body: FontFamily, display: FontFamily): Typography {
        // Starts from Material's defaults, so sizes, weights and spacing stay as they are and only
        // fontFamily changes.
        val base = Typography()
        fun TextStyle.body() = copy(fontFamily = body)
        fun TextStyle.display() = copy(fontFamily = display)
        // Display and headline styles take the display family, while title, body and label styles
        // take the body family.
        return base.copy(
            displayLarge = base.displayLarge.display(), displayMedium = base.displayMedium.display(),
            displaySmall = base.displaySmall.display(), headlineLarge = base.headlineLarge.display(),
            headlineMedium = base.headlineMedium.display(), headlineSmall = base.headlineSmall.display(),
            titleLarge = base.titleLarge.body(), titleMedium = base.titleMedium.body(), titleSmall = base.titleSmall.body(),
            bodyLarge = base.bodyLarge.body(), bodyMedium = base.bodyMedium.body(), bodySmall = base.bodySmall.body(),
            labelLarge = base.labelLarge.body(), labelMedium = base.labelMedium.body(), labelSmall = base.labelSmall.body(),
        )
    }

    /**
     * Same index order as FontFamilyProvider, so a stored index picks the same family here as
     * there.
     */
    val FontOptions: List<FontFamily>
        @Composable get() = FontFamilyProvider.fontFamilies

    val DisplayFontOptions: List<FontFamily>
        @Composable get() = FontFamilyProvider.boldFontFamilies
}
