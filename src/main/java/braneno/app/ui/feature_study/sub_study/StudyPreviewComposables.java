/*
 * Holds a single ComposableLambda, created once at class load with the fixed key -911392165 and
 * wrapping StudyComposableLambda case 1.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StudyPreviewComposables {

    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(-911392165, false, new StudyComposableLambda(1));
}
