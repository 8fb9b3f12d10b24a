/*
 * Holds one app's ad identifiers: the app id and name plus unit ids for cold splash, warm splash,
 * rewarded and feed ads. hashCode and toString are overridden to also cover appKey, a body
 * property with one fixed value. The generated equals still compares only the six constructor
 * values.
 */
package braneno.ads.app.platform

/**
 * 广告 App 配置。appKey 固定为空字符串。
 */
data class AdUnitConfig(
    val appId: String,
    val appName: String,
    val coldSplashId: String,
    val warmSplashId: String,
    val rewardedId: String,
    val feedId: String,
) {
    /**
     * Declared in the body, so copy() and componentN() never carry it, and every instance holds
     * the same value.
     */
    val appKey: String = ""

    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + appKey.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + coldSplashId.hashCode()
        result = 31 * result + warmSplashId.hashCode()
        result = 31 * result + rewardedId.hashCode()
        result = 31 * result + feedId.hashCode()
        return result
    }

    /**
     * The printed prefix is AndroidAdUnitConfig, not the class name.
     */
    override fun toString(): String {
        return buildString {
            append("AndroidAdUnitConfig(")
            append("appId=").append(appId).append(", ")
            append("appKey=").append(appKey).append(", ")
            append("appName=").append(appName).append(", ")
            append("coldSplashId=").append(coldSplashId).append(", ")
            append("warmSplashId=").append(warmSplashId).append(", ")
            append("rewardedId=").append(rewardedId).append(", ")
            append("feedId=").append(feedId).append(')')
        }
    }
}
