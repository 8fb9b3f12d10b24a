package braneno.app.ui.feature_review

import androidx.compose.ui.graphics.Color

/** The pale end of the highlight gradient drawn over review pieces (white, the piece's pastel, this). */
val ReviewHighlightEndColor = Color(0xFFE8EEFF)
