/*
 * Holds five feature switches as an immutable value, each defaulting to true when its bit is
 * absent from the constructor's mask. Equality compares all five flags and the hash draws on them
 * in the same order, so two instances with matching flags act as equal map keys.
 */
package app.remote.dto;

import app.serial.SerializableWith;
import braneno.fu.app.data.remote.dto.RemoteFeatureFlagsConfigData$Companion;

@SerializableWith
public final class RemoteFeatureFlagsConfigData {

    /**
     * Bits follow parameter order: 1 wordRing, 2 rootReview, 4 dictionarySync, 8 payment, 16
     * leaderboard. A clear bit forces true whatever the argument, so seen0 = 0 enables every
     * feature, while seen0 = 8 with paymentEnabled false turns off only payment. There is no
     * no-argument constructor, so every instance goes through this mask check.
     */
    public RemoteFeatureFlagsConfigData(int seen0, boolean wordRingEnabled, boolean rootReviewEnabled, boolean dictionarySyncEnabled, boolean paymentEnabled, boolean leaderboardEnabled) {
        if ((seen0 & 1) == 0) this.wordRingEnabled = true;
        else this.wordRingEnabled = wordRingEnabled;
        if ((seen0 & 2) == 0) this.rootReviewEnabled = true;
        else this.rootReviewEnabled = rootReviewEnabled;
        if ((seen0 & 4) == 0) this.dictionarySyncEnabled = true;
        else this.dictionarySyncEnabled = dictionarySyncEnabled;
        if ((seen0 & 8) == 0) this.paymentEnabled = true;
        else this.paymentEnabled = paymentEnabled;
        if ((seen0 & 16) == 0) this.leaderboardEnabled = true;
        else this.leaderboardEnabled = leaderboardEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // The instanceof test also rejects null, so equals(null) returns false without a separate
        // check.
        if (!(obj instanceof RemoteFeatureFlagsConfigData)) return false;
        RemoteFeatureFlagsConfigData other = (RemoteFeatureFlagsConfigData) obj;
        if (this.wordRingEnabled != other.wordRingEnabled) return false;
        if (this.rootReviewEnabled != other.rootReviewEnabled) return false;
        if (this.dictionarySyncEnabled != other.dictionarySyncEnabled) return false;
        if (this.paymentEnabled != other.paymentEnabled) return false;
        return this.leaderboardEnabled == other.leaderboardEnabled;
    }

    @Override
    public final int hashCode() {
        // Starts from wordRingEnabled's hash times 31 and ends by adding leaderboardEnabled's
        // hash, with the middle three flags passed through the chain in between.
        int i = Boolean.hashCode(this.wordRingEnabled) * 31;
        int i2 = androidx.compose.animation.b_2.i(i, 31, this.rootReviewEnabled);
        int i3 = androidx.compose.animation.b_2.i(i2, 31, this.dictionarySyncEnabled);
        int i4 = androidx.compose.animation.b_2.i(i3, 31, this.paymentEnabled);
        return Boolean.hashCode(this.leaderboardEnabled) + i4;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RemoteFeatureFlagsConfigData(wordRingEnabled=").append(this.wordRingEnabled).append(", rootReviewEnabled=").append(this.rootReviewEnabled).append(", dictionarySyncEnabled=").append(this.dictionarySyncEnabled).append(", paymentEnabled=").append(this.paymentEnabled).append(", leaderboardEnabled=").append(this.leaderboardEnabled).append(")");
        return sb.toString();
    }
    public static final RemoteFeatureFlagsConfigData$Companion Companion = new RemoteFeatureFlagsConfigData$Companion();
    public final boolean dictionarySyncEnabled;
    public final boolean leaderboardEnabled;
    public final boolean paymentEnabled;
    public final boolean rootReviewEnabled;
    public final boolean wordRingEnabled;
}
