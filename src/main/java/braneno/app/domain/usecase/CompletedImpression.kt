/*
 * The completed MutateResult. It holds the watch time and the network, ad unit, impression and
 * transaction ids, and toString labels it Completed.
 */
package braneno.app.domain.usecase

data class CompletedImpression(
    val watchedAt: Long,
    val network: String,
    val adUnitId: String,
    val impressionId: String,
    val transactionId: String,
) : MutateResult {
    override fun toString(): String =
        "Completed(watchedAt=$watchedAt, network=$network, adUnitId=$adUnitId, impressionId=$impressionId, transactionId=$transactionId)"
}
