/*
 * Immutable MediationRewardItem that carries the verify flag, amount, name and extra data given to
 * GroMore when a reward is verified; each getter returns its constructor value unchanged.
 */
package top.jalromex.app.platform.gromore.umeng

import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem

/** 服务端验证信息。 */
internal class SimpleRewardItem(
    private val verify: Boolean,
    private val amount: Float,
    private val name: String,
    private val data: Map<String, Any>,
) : MediationRewardItem {
    override fun rewardVerify(): Boolean = verify
    override fun getAmount(): Float = amount
    override fun getRewardName(): String = name
    override fun getCustomData(): Map<String, Any> = data
}
