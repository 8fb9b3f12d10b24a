/*
 * Immutable pair of flags telling whether the learning plan and the threshold are being saved,
 * with equals, hashCode and toString based on both flags.
 */
package braneno.app.ui.feature_profile;

public final class LearningSettingsSavingState {
    public final boolean isSavingPlan;
    public final boolean isSavingThreshold;

    public LearningSettingsSavingState(boolean isSavingPlan, boolean isSavingThreshold) {
        this.isSavingPlan = isSavingPlan;
        this.isSavingThreshold = isSavingThreshold;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LearningSettingsSavingState)) {
            return false;
        }
        LearningSettingsSavingState state = (LearningSettingsSavingState) other;
        if (this.isSavingPlan != state.isSavingPlan) {
            return false;
        }
        return this.isSavingThreshold == state.isSavingThreshold;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier pattern. For (true, false) the result is 1231 * 31 + 1237 =
        // 39398, and (false, true) gives 1237 * 31 + 1231 = 39578, so swapping the flags changes
        // the hash.
        int i = Boolean.hashCode(this.isSavingPlan) * 31;
        return Boolean.hashCode(this.isSavingThreshold) + i;
    }

    @Override
    public final String toString() {
        return "LearningSettingsSavingState(isSavingPlan=" + this.isSavingPlan + ", isSavingThreshold="
                + this.isSavingThreshold + ")";
    }
}
