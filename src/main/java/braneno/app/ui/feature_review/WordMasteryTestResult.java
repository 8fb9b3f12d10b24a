package braneno.app.ui.feature_review;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Immutable summary of one word mastery test; equality and hash cover every field.
 */
public final class WordMasteryTestResult {

    public final int totalCount;
    public final int correctCount;
    public final int score;
    public final int sampledAverageMasteryScore;
    public final WordMasteryAssessment assessment;
    public final ArrayList<WordMasteryReviewItem> reviewItems;

    public WordMasteryTestResult(int totalCount, int correctCount, int score, int sampledAverageMasteryScore, WordMasteryAssessment assessment, ArrayList<WordMasteryReviewItem> reviewItems) {
        this.totalCount = totalCount;
        this.correctCount = correctCount;
        this.score = score;
        this.sampledAverageMasteryScore = sampledAverageMasteryScore;
        this.assessment = assessment;
        this.reviewItems = reviewItems;
    }

    /** Returns the review items whose isCorrect flag is not set. */
    public final ArrayList getActiveItems() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.reviewItems.iterator();
        while (it.hasNext()) {
            Object obj = (WordMasteryReviewItem) it.next();
            if (!((WordMasteryReviewItem) obj).isCorrect) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    @Override
    public final boolean equals(Object me) {
        if (this == me) {
            return true;
        }
        WordMasteryTestResult you = me instanceof WordMasteryTestResult ? (WordMasteryTestResult) me : null;
        if (you == null) {
            return false;
        }
        // Assessment and reviewItems are dereferenced directly, so both must be non-null for
        // equals to work.
        return this.totalCount == you.totalCount && this.correctCount == you.correctCount && this.score == you.score && this.sampledAverageMasteryScore == you.sampledAverageMasteryScore && this.assessment.equals(you.assessment) && this.reviewItems.equals(you.reviewItems);
    }

    @Override
    public final int hashCode() {
        // Same fields as equals, folded with multiplier 31 so equal results hash equally; a null
        // assessment or list would throw here.
        return this.reviewItems.hashCode() + ((this.assessment.hashCode() + androidx.compose.animation.OutlineHelpers.combineHash(this.sampledAverageMasteryScore, androidx.compose.animation.OutlineHelpers.combineHash(this.score, androidx.compose.animation.OutlineHelpers.combineHash(this.correctCount, Integer.hashCode(this.totalCount) * 31, 31), 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        // Output reads like WordMasteryTestResult(totalCount=10, correctCount=7, score=..., ...),
        // with the fields in declaration order.
        StringBuilder builder = ComposeUpdateHelper.ComposeNodeHelper.startBuilder(this.totalCount, this.correctCount, "WordMasteryTestResult(totalCount=", ", correctCount=", ", score=");
        androidx.compose.foundation.text.selection.StringHelpers.appendTwoInts(this.score, this.sampledAverageMasteryScore, ", sampledAverageMasteryScore=", ", assessment=", builder);
        builder.append(this.assessment);
        builder.append(", reviewItems=");
        builder.append(this.reviewItems);
        builder.append(")");
        return builder.toString();
    }
}
