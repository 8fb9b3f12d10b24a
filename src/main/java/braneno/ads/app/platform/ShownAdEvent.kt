package braneno.ads.app.platform

/**
 * Fired when an ad at the placement appears on screen.
 */
data class ShownAdEvent(
    override val placement: String,
    val metadata: AdEventMetadata,
) : PlatformListener

/**
 * Fired when an ad at the placement has loaded and is ready to show.
 */
data class LoadedAdEvent(
    override val placement: String,
    val metadata: AdEventMetadata,
) : PlatformListener

/**
 * Fired when loading, rendering or playing an ad at the placement fails.
 */
data class FailedAdEvent(
    override val placement: String,
    val message: String,
    val metadata: AdEventMetadata,
) : PlatformListener

/**
 * Fired once per rewarded play when the provider grants the reward.
 */
data class RewardEarnedEvent(
    override val placement: String,
    val adInfo: AdEventMetadata,
    val rewardedAtMillis: Long,
) : PlatformListener
