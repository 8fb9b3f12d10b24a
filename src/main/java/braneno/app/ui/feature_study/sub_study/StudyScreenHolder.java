/*
 * Holds one composable lambda created at class load under its own fixed key, the same instance for
 * every caller.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StudyScreenHolder {
    public static final ComposableLambda screenContent;

    static {
        screenContent = ComposableLambdaKt.composableLambdaInstance(-1819786710, false, new androidx.compose.foundation.contextmenu.b_2(25));
    }
}
