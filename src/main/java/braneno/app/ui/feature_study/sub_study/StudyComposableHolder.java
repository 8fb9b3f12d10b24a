/*
 * Holds a single ComposableLambda, created once at class load with the fixed key 1109681844 and
 * wrapping StudyComposableLambda case 0.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StudyComposableHolder {

    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(1109681844, false, new StudyComposableLambda(0));
}
