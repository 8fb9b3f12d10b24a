/*
 * Holds one ad placement's on switch, unit ID, skip time, daily limit and cooldown.
 */
package braneno.fu.app.domain.config

data class AdPlacementRuntimeConfig(
    val enabled: Boolean,
    val adUnitId: String,
    val skipSeconds: Int,
    val dailyLimit: Int,
    val cooldownSeconds: Int
) {
    /**
     * Only the daily limit is given; the rest take fixed defaults.
     */
    constructor(dailyLimit: Int) : this(true, "", 3, dailyLimit, 1800)
}
