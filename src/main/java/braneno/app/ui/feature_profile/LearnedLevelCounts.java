/*
 * Immutable value holding a total count and three per-level counts named basic, core and
 * extension, with equals, hashCode and toString based on those values. Nothing ties total to the
 * sum of the three levels; each count is stored exactly as passed.
 */
package braneno.app.ui.feature_profile;

public final class LearnedLevelCounts {
    public final int basic;
    public final int core;
    public final int extension;
    public final int total;

    /**
     * Arguments run total, basic, core, extension, so total comes first even though it is declared
     * last.
     */
    public LearnedLevelCounts(int total, int basic, int core, int extension) {
        this.total = total;
        this.basic = basic;
        this.core = core;
        this.extension = extension;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LearnedLevelCounts)) {
            return false;
        }
        LearnedLevelCounts learnedLevelCounts = (LearnedLevelCounts) other;
        // Fields are compared in constructor order, and the first mismatch returns false.
        if (this.total != learnedLevelCounts.total) {
            return false;
        }
        if (this.basic != learnedLevelCounts.basic) {
            return false;
        }
        if (this.core != learnedLevelCounts.core) {
            return false;
        }
        return this.extension == learnedLevelCounts.extension;
    }

    @Override
    public final int hashCode() {
        // Starts from Integer.hashCode(total) * 31 and adds Integer.hashCode(extension) to the
        // helper's result, with basic and core passed in between.
        return Integer.hashCode(this.extension) + androidx.compose.animation.b_2.c(this.core, androidx.compose.animation.b_2.c(this.basic, Integer.hashCode(this.total) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        int i = this.total;
        int i2 = this.basic;
        int i3 = this.core;
        int i4 = this.extension;
        StringBuilder sb = new StringBuilder();
        // For new LearnedLevelCounts(10, 4, 5, 1) this builds LearnedLevelCounts(total=10,
        // basic=4, core=5, extension=1).
        sb.append("LearnedLevelCounts(total=");
        sb.append(i);
        sb.append(", basic=");
        sb.append(i2);
        sb.append(", core=");
        sb.append(i3);
        sb.append(", extension=");
        sb.append(i4);
        sb.append(")");
        return sb.toString();
    }
}
