/*
 * Holds learned and mastered word counts for the basic, core and extension levels, and derives a
 * learned total and a mastered total at construction. Equality and hashing cover the six given
 * counts in a fixed order, and toString prints those six in the same order. Since the totals
 * follow from the six counts, two equal instances also have equal totals.
 */
package braneno.app.ui.feature_vocabulary;

import helpers.ToStringHelper;

public final class LevelProgressCounts {
    /**
     * The six counts are not range-checked; negative values are kept as given and feed straight
     * into the totals.
     */
    public final int basicLearned;
    public final int coreLearned;
    public final int extensionLearned;
    public final int basicMastered;
    public final int coreMastered;
    public final int extensionMastered;
    /**
     * Example: learned counts 10, 4 and 1 give 15. Plain int addition wraps to a negative number
     * if the sum goes past Integer.MAX_VALUE.
     */
    public final int totalLearned;
    public final int totalMastered;

    public LevelProgressCounts(int basicLearned, int coreLearned, int extensionLearned, int basicMastered, int coreMastered, int extensionMastered) {
        this.basicLearned = basicLearned;
        this.coreLearned = coreLearned;
        this.extensionLearned = extensionLearned;
        this.basicMastered = basicMastered;
        this.coreMastered = coreMastered;
        this.extensionMastered = extensionMastered;
        // Totals are derived once and are not part of equals/hashCode/toString
        totalLearned = basicLearned + coreLearned + extensionLearned;
        // Example: mastered counts 3, 2 and 0 give 5, by the same unchecked addition as the
        // learned total.
        totalMastered = basicMastered + coreMastered + extensionMastered;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here, after the identity
        // check.
        if (!(other instanceof LevelProgressCounts)) {
            return false;
        }
        LevelProgressCounts counts = (LevelProgressCounts) other;
        if (basicLearned != counts.basicLearned) {
            return false;
        }
        if (coreLearned != counts.coreLearned) {
            return false;
        }
        if (extensionLearned != counts.extensionLearned) {
            return false;
        }
        if (basicMastered != counts.basicMastered) {
            return false;
        }
        if (coreMastered != counts.coreMastered) {
            return false;
        }
        return extensionMastered == counts.extensionMastered;
    }

    @Override
    public final int hashCode() {
        // The first field's hash is multiplied by 31; each later step passes the next field, the
        // running value and 31 to b_2.c.
        int result = Integer.hashCode(basicLearned) * 31;
        int withCoreLearned = androidx.compose.animation.b_2.c(coreLearned, result, 31);
        int withExtensionLearned = androidx.compose.animation.b_2.c(extensionLearned, withCoreLearned, 31);
        int withBasicMastered = androidx.compose.animation.b_2.c(basicMastered, withExtensionLearned, 31);
        int withCoreMastered = androidx.compose.animation.b_2.c(coreMastered, withBasicMastered, 31);
        // The last field is added without another multiplier, which keeps the field order
        // significant.
        return Integer.hashCode(extensionMastered) + withCoreMastered;
    }

    @Override
    public final String toString() {
        // The text lists the six counts in field order and leaves out both totals.
        StringBuilder builder = ToStringHelper.startWithTwoValues(basicLearned, coreLearned,
                "LevelProgressCounts(basicLearned=", ", coreLearned=", ", extensionLearned=");
        androidx.compose.foundation.text.selection.j_2.y(extensionLearned, basicMastered, ", basicMastered=",
                ", coreMastered=", builder);
        return builder.append(coreMastered).append(", extensionMastered=").append(extensionMastered).append(")")
                .toString();
    }
}
