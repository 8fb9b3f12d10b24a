/*
 * Holds twelve ComposableLambda singletons, each built once at class load with its own fixed key.
 * They wrap StudyComposableLambda cases 2 through 13, continuing the numbering after cases 0 and
 * 1, which are held by StudyComposableHolder and StudyPreviewComposables.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StudyScreenComposables {

    /**
     * The tracked argument is false for every instance here, as in the other two holders.
     */
    public static final ComposableLambda emptyStateComposable = ComposableLambdaKt.composableLambdaInstance(-1048045609, false, new StudyComposableLambda(2));

    public static final ComposableLambda toolbarComposable = ComposableLambdaKt.composableLambdaInstance(-22131474, false, new StudyComposableLambda(3));

    /**
     * Field names do not reach the lambda; what each instance draws is set only by the integer
     * passed to StudyComposableLambda. Renaming a field leaves behavior alone, while changing an
     * index swaps content.
     */
    public static final ComposableLambda tabComposable = ComposableLambdaKt.composableLambdaInstance(-231806184, false, new StudyComposableLambda(4));

    public static final ComposableLambda searchComposable = ComposableLambdaKt.composableLambdaInstance(191080166, false, new StudyComposableLambda(5));

    public static final ComposableLambda progressComposable = ComposableLambdaKt.composableLambdaInstance(-1301387305, false, new StudyComposableLambda(6));

    public static final ComposableLambda rootCardComposable = ComposableLambdaKt.composableLambdaInstance(932874259, false, new StudyComposableLambda(7));

    public static final ComposableLambda rootListComposable = ComposableLambdaKt.composableLambdaInstance(694568764, false, new StudyComposableLambda(8));

    public static final ComposableLambda filterComposable = ComposableLambdaKt.composableLambdaInstance(704761089, false, new StudyComposableLambda(9));

    public static final ComposableLambda settingsComposable = ComposableLambdaKt.composableLambdaInstance(-1961899968, false, new StudyComposableLambda(10));

    public static final ComposableLambda dialogComposable = ComposableLambdaKt.composableLambdaInstance(-338046525, false, new StudyComposableLambda(11));

    public static final ComposableLambda chipComposable = ComposableLambdaKt.composableLambdaInstance(1287560533, false, new StudyComposableLambda(12));

    public static final ComposableLambda footerComposable = ComposableLambdaKt.composableLambdaInstance(-2037223315, false, new StudyComposableLambda(13));
}
