/*
 * Pairs a membership product's identifier with its price, kept as text.
 */
package braneno.app.domain.usecase

data class MembershipPurchaseRequest(
    val productId: String,
    val priceText: String
)
