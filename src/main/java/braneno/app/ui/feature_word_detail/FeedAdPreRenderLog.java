/*
 * Builds the debug line logged after a pre-render succeeds. The elapsed time is computed only when
 * invoke runs.
 */
package braneno.app.ui.feature_word_detail;

import kotlin.jvm.functions.Function0;

public final class FeedAdPreRenderLog implements Function0 {
    public final String $unitId;
    public final float $heightDp;
    public final long $startTimeMs;

    public FeedAdPreRenderLog(long j, String str, float f) {
        this.$unitId = str;
        this.$heightDp = f;
        this.$startTimeMs = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Wall-clock time since the start stamp. For example, a start of 1000 and a current time
        // of 1450 give durationMs=450.
        long durationMs = System.currentTimeMillis() - this.$startTimeMs;
        return "Word detail feed ad pre-render success unitId=" + this.$unitId + " heightDp=" + this.$heightDp + " durationMs=" + durationMs;
    }
}
