package braneno.app.ui.feature_word_detail

import androidx.compose.ui.graphics.Color

/**
 * Four tones of one accent colour, compared and hashed by value.
 */
data class TextTones(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val subtle: Color,
)
