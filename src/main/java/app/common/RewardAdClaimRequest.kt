/*
 * Carries one watched rewarded ad's identifiers (session, placement, ad unit, optional network,
 * impression and transaction) together with its watchedAt time and an idempotency key. Equality,
 * hashing and toString each cover all eight fields.
 */
package app.common

class RewardAdClaimRequest(val sessionId: String, val placementId: String, val adUnitId: String, val network: String?, val impressionId: String, val transactionId: String, val watchedAt: Long, val idempotencyKey: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardAdClaimRequest) return false
        if (sessionId != other.sessionId) return false
        if (placementId != other.placementId) return false
        if (adUnitId != other.adUnitId) return false
        if (network != other.network) return false
        if (impressionId != other.impressionId) return false
        if (transactionId != other.transactionId) return false
        if (watchedAt != other.watchedAt) return false
        if (idempotencyKey != other.idempotencyKey) return false
        return true
    }
    override fun hashCode(): Int {
        var r = sessionId.hashCode()
        r = 31 * r + placementId.hashCode()
        r = 31 * r + adUnitId.hashCode()
        // network is the only nullable field, and a null network adds 0 here; equals treats two
        // null networks as equal because Kotlin's != compares nullable values without throwing.
        r = 31 * r + (network?.hashCode() ?: 0)
        r = 31 * r + impressionId.hashCode()
        r = 31 * r + transactionId.hashCode()
        r = 31 * r + watchedAt.hashCode()
        r = 31 * r + idempotencyKey.hashCode()
        return r
    }
    override fun toString(): String = "RewardAdClaimRequest(sessionId=$sessionId, placementId=$placementId, adUnitId=$adUnitId, network=$network, impressionId=$impressionId, transactionId=$transactionId, watchedAt=$watchedAt, idempotencyKey=$idempotencyKey)"
}
