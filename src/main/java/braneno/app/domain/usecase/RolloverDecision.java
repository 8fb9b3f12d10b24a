/*
 * Immutable decision value pairing an int today value with two flags, one saying whether to
 * refresh and one saying a review plan is missing; equality, hashing and toString use all three
 * fields.
 */
package braneno.app.domain.usecase;

public final class RolloverDecision {
    public final int today;
    public final boolean shouldRefresh;
    public final boolean reviewPlanMissing;

    public RolloverDecision(int today, boolean shouldRefresh, boolean reviewPlanMissing) {
        this.today = today;
        this.shouldRefresh = shouldRefresh;
        this.reviewPlanMissing = reviewPlanMissing;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RolloverDecision)) return false;
        RolloverDecision that = (RolloverDecision) other;
        if (this.today != that.today) return false;
        if (this.shouldRefresh != that.shouldRefresh) return false;
        if (this.reviewPlanMissing != that.reviewPlanMissing) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked example: today 3 with both flags false hashes to (3*31+1237)*31+1237 = 42467,
        // because false contributes 1237.
        int prime = 31;
        int result = Integer.hashCode(today);
        result = result * prime + Boolean.hashCode(shouldRefresh);
        result = result * prime + Boolean.hashCode(reviewPlanMissing);
        return result;
    }

    @Override
    public final String toString() {
        return "RolloverDecision("
                + "today=" + today + ", "
                + "shouldRefresh=" + shouldRefresh + ", "
                + "reviewPlanMissing=" + reviewPlanMissing
                + ")";
    }
}
