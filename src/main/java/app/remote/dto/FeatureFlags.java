/*
 * Holds five on/off switches as an immutable value, each defaulting to true. Instances come either
 * from the bitmask constructor, where a clear bit means the field was absent, or from the
 * no-argument constructor. Equality and hashing cover all five flags.
 */
package app.remote.dto;

import app.serial.SerializableWith;
import braneno.fu.app.data.remote.dto.FeatureFlags$Companion;

@SerializableWith
public final class FeatureFlags {

    /**
     * Bits map to fields in parameter order: 1 voice, 2 dark mode, 4 share, 8 feedback, 16 badge.
     * A clear bit forces true, so a false argument only sticks when its bit is set. For example,
     * seen0 = 3 with all arguments false gives voice and dark mode false and the other three true.
     */
    public FeatureFlags(int seen0, boolean voiceEnabled, boolean darkModeEnabled, boolean shareEnabled, boolean feedbackEnabled, boolean newFeatureBadge) {
        if ((seen0 & 1) == 0) this.voiceEnabled = true;
        else this.voiceEnabled = voiceEnabled;
        if ((seen0 & 2) == 0) this.darkModeEnabled = true;
        else this.darkModeEnabled = darkModeEnabled;
        if ((seen0 & 4) == 0) this.shareEnabled = true;
        else this.shareEnabled = shareEnabled;
        if ((seen0 & 8) == 0) this.feedbackEnabled = true;
        else this.feedbackEnabled = feedbackEnabled;
        if ((seen0 & 16) == 0) this.newFeatureBadge = true;
        else this.newFeatureBadge = newFeatureBadge;
    }

    /**
     * Matches the bitmask constructor called with seen0 = 0: every flag is true.
     */
    public FeatureFlags() {
        this.voiceEnabled = true;
        this.darkModeEnabled = true;
        this.shareEnabled = true;
        this.feedbackEnabled = true;
        this.newFeatureBadge = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FeatureFlags)) return false;
        FeatureFlags that = (FeatureFlags) obj;
        if (this.voiceEnabled != that.voiceEnabled) return false;
        if (this.darkModeEnabled != that.darkModeEnabled) return false;
        if (this.shareEnabled != that.shareEnabled) return false;
        if (this.feedbackEnabled != that.feedbackEnabled) return false;
        return this.newFeatureBadge == that.newFeatureBadge;
    }

    @Override
    public final int hashCode() {
        // Starts from voiceEnabled's hash times 31 and passes each later flag through the chain in
        // the same order equals checks them, ending by adding newFeatureBadge's hash.
        int i = Boolean.hashCode(this.voiceEnabled) * 31;
        int i2 = androidx.compose.animation.b_2.i(i, 31, this.darkModeEnabled);
        int i3 = androidx.compose.animation.b_2.i(i2, 31, this.shareEnabled);
        int i4 = androidx.compose.animation.b_2.i(i3, 31, this.feedbackEnabled);
        return Boolean.hashCode(this.newFeatureBadge) + i4;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FeatureFlags(voiceEnabled=").append(this.voiceEnabled).append(", darkModeEnabled=").append(this.darkModeEnabled).append(", shareEnabled=").append(this.shareEnabled).append(", feedbackEnabled=").append(this.feedbackEnabled).append(", newFeatureBadge=").append(this.newFeatureBadge).append(")");
        return sb.toString();
    }
    public static final FeatureFlags$Companion Companion = new FeatureFlags$Companion();
    public final boolean darkModeEnabled;
    public final boolean feedbackEnabled;
    public final boolean newFeatureBadge;
    public final boolean shareEnabled;
    public final boolean voiceEnabled;
}
