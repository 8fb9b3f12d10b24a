/*
 * Carries the provider and ad unit for an ad event, with optional impression and transaction IDs.
 */
package braneno.ads.app.platform

data class AdEventMetadata(
    val provider: AdProvider,
    val adUnitId: String,
    val impressionId: String = "",
    val transactionId: String = "",
)
