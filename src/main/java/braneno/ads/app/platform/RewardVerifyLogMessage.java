/*
 * Lazily formats one GroMore rewarded-verify log line from the reward callback values captured at
 * construction.
 */
package braneno.ads.app.platform;

import kotlin.jvm.functions.Function0;

public final class RewardVerifyLogMessage implements Function0<String> {
    public final String placement;
    public final String unitId;
    public final boolean rewardVerify;
    public final int rewardAmount;
    public final String rewardName;
    public final int code;
    public final String message;

    public RewardVerifyLogMessage(final String placement, final String unitId, final boolean rewardVerify, final int rewardAmount, final String rewardName, final int code, final String message) {
        this.placement = placement;
        this.unitId = unitId;
        this.rewardVerify = rewardVerify;
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
        this.code = code;
        this.message = message;
    }

    @Override
    public String invoke() {
        // Only rewardName and message are defaulted, with null becoming an empty string; a null
        // placement or unitId prints as null.
        String name = this.rewardName != null ? this.rewardName : "";
        String text = this.message != null ? this.message : "";
        // Example: placement home, unitId u1, verify true, amount 1, null name, code 0 and null
        // message give GroMore rewarded verify placement=home unitId=u1 rewardVerify=true
        // rewardAmount=1 rewardName= code=0 message=.
        return (new StringBuilder("GroMore rewarded verify placement=")).append(this.placement).append(" unitId=").append(this.unitId).append(" rewardVerify=").append(this.rewardVerify).append(" rewardAmount=").append(this.rewardAmount).append(" rewardName=").append(name).append(" code=").append(this.code).append(" message=").append(text).toString();
    }
}
