/*
 * Holds one banner's type, active-day count, title and subtitle as plain data.
 */
package braneno.app.ui.feature_study

data class BannerItem(
    val type: String,
    val daysActive: Int,
    val title: String,
    val subtitle: String,
)
