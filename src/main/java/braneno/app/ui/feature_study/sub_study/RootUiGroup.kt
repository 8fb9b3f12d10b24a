/*
 * Holds one named group of roots, with its subtitle, accent colour and badge colour.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.ui.graphics.Color

data class RootUiGroup(
    val groupName: String,
    val subtitle: String,
    val accentColor: Color,
    val badgeBackground: Color,
    val roots: List<Any>,
)
