/*
 * Immutable value for one membership plan's display text, in which the original price and
 * sub-label may be absent.
 */
package braneno.app.ui.common

data class VipPlan(
    val id: String,
    val title: String,
    val price: String,
    val originalPrice: String?,
    val subLabel: String?,
    val isPopular: Boolean,
)
