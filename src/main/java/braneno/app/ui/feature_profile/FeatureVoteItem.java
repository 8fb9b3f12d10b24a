/*
 * Holds one feature-vote entry as an immutable value with content-based equality, hashing and a
 * readable string form. Two items are equal only when id, title, description, status and baseVotes
 * all match, and hashCode and toString draw on those same five fields.
 */
package braneno.app.ui.feature_profile;

import outline.StringBuilderOutline;

public final class FeatureVoteItem {
    public final int baseVotes;
    public final String description;
    public final String id;
    public final String status;
    public final String title;

    public FeatureVoteItem(String str, String str2, String str3, String str4, int i) {
        this.id = str;
        this.title = str2;
        this.description = str3;
        this.status = str4;
        this.baseVotes = i;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference short-circuits to true; any object that is not a FeatureVoteItem,
        // null included, is unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureVoteItem)) {
            return false;
        }
        FeatureVoteItem featureVoteItem = (FeatureVoteItem) obj;
        // Strings are compared by content, so two separately built items holding identical values
        // are equal.
        if (!this.id.equals(featureVoteItem.id) || !this.title.equals(featureVoteItem.title) || !this.description.equals(featureVoteItem.description) || !this.status.equals(featureVoteItem.status) || this.baseVotes != featureVoteItem.baseVotes) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same five fields that equals compares, with baseVotes added last.
        return Integer.hashCode(this.baseVotes) + androidx.compose.animation.b_2.f(androidx.compose.animation.b_2.f(androidx.compose.animation.b_2.f(this.id.hashCode() * 31, 31, this.title), 31, this.description), 31, this.status);
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.title;
        String str3 = this.description;
        String str4 = this.status;
        int i = this.baseVotes;
        // The labels are passed inline in field order; baseVotes is appended last, followed by the
        // closing parenthesis.
        StringBuilder builder = androidx.core.content.b_2.w("FeatureVoteItem(id=", str, ", title=", str2, ", description=");
        androidx.core.content.b_2.D(builder, str3, ", status=", str4, ", baseVotes=");
        return StringBuilderOutline.appendIntThenBuild(i, ")", builder);
    }
}
