/*
 * Immutable set of five on/off feature switches, covering word ring, root review, dictionary sync,
 * payment and leaderboard, compared by value. RuntimeConfigStore seeds its default with all five
 * set to true.
 */
package braneno.fu.app.domain.config;

public final class FeatureFlagsRuntimeConfig {
    public final boolean wordRingEnabled;
    public final boolean rootReviewEnabled;
    public final boolean dictionarySyncEnabled;
    public final boolean paymentEnabled;
    public final boolean leaderboardEnabled;

    /**
     * Five positional booleans of the same type, so swapping two arguments still compiles; call
     * sites must keep this exact order.
     */
    public FeatureFlagsRuntimeConfig(boolean wordRingEnabled, boolean rootReviewEnabled, boolean dictionarySyncEnabled, boolean paymentEnabled, boolean leaderboardEnabled) {
        this.wordRingEnabled = wordRingEnabled;
        this.rootReviewEnabled = rootReviewEnabled;
        this.dictionarySyncEnabled = dictionarySyncEnabled;
        this.paymentEnabled = paymentEnabled;
        this.leaderboardEnabled = leaderboardEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FeatureFlagsRuntimeConfig)) return false;
        FeatureFlagsRuntimeConfig that = (FeatureFlagsRuntimeConfig) other;
        if (this.wordRingEnabled != that.wordRingEnabled) return false;
        if (this.rootReviewEnabled != that.rootReviewEnabled) return false;
        if (this.dictionarySyncEnabled != that.dictionarySyncEnabled) return false;
        if (this.paymentEnabled != that.paymentEnabled) return false;
        if (this.leaderboardEnabled != that.leaderboardEnabled) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // With all five flags true, each step multiplies by 31 and adds 1231: 1231, 39392,
        // 1222383, 37895104, 1174749455, which still fits in an int.
        int prime = 31;
        int result = Boolean.hashCode(wordRingEnabled);
        result = result * prime + Boolean.hashCode(rootReviewEnabled);
        result = result * prime + Boolean.hashCode(dictionarySyncEnabled);
        result = result * prime + Boolean.hashCode(paymentEnabled);
        result = result * prime + Boolean.hashCode(leaderboardEnabled);
        return result;
    }

    @Override
    public final String toString() {
        return "FeatureFlagsRuntimeConfig("
                + "wordRingEnabled=" + wordRingEnabled + ", "
                + "rootReviewEnabled=" + rootReviewEnabled + ", "
                + "dictionarySyncEnabled=" + dictionarySyncEnabled + ", "
                + "paymentEnabled=" + paymentEnabled + ", "
                + "leaderboardEnabled=" + leaderboardEnabled
                + ")";
    }
}
