package braneno.app.ui.feature_wordring

import androidx.compose.ui.graphics.Color

/**
 * Background and text colours of a pill.
 */
data class RingPillColor(
    val background: Color,
    val text: Color
)
