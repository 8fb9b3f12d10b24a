/*
 * Immutable value holding three profile counters, with field-by-field equality, a hash built from
 * all three fields and a readable toString.
 */
package braneno.app.ui.feature_profile;

public final class ProfileStatsSnapshot {

    public final int consecutiveDays;

    public final int validStudyDays;

    public final int lifetimeWords;

    public ProfileStatsSnapshot(int consecutiveDays, int validStudyDays, int lifetimeWords) {
        this.consecutiveDays = consecutiveDays;
        this.validStudyDays = validStudyDays;
        this.lifetimeWords = lifetimeWords;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false; the class is
     * final, so no subclass can be compared.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileStatsSnapshot)) {
            return false;
        }
        ProfileStatsSnapshot profileStatsSnapshot = (ProfileStatsSnapshot) obj;
        if (this.consecutiveDays != profileStatsSnapshot.consecutiveDays) {
            return false;
        }
        if (this.validStudyDays != profileStatsSnapshot.validStudyDays) {
            return false;
        }
        return this.lifetimeWords == profileStatsSnapshot.lifetimeWords;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the hash starts as consecutiveDays times 31
        // before validStudyDays is folded in.
        int hashCode = Integer.hashCode(this.consecutiveDays) * 31;
        int c = androidx.compose.animation.b_2.c(this.validStudyDays, hashCode, 31);
        return Integer.hashCode(this.lifetimeWords) + c;
    }

    public final String toString() {
        // For example, 3, 10 and 250 print as ProfileStatsSnapshot(consecutiveDays=3,
        // validStudyDays=10, lifetimeWords=250).
        return "ProfileStatsSnapshot(consecutiveDays=" + this.consecutiveDays + ", validStudyDays=" + this.validStudyDays + ", lifetimeWords=" + this.lifetimeWords + ")";
    }
}
