/*
 * Builds one composable lambda when the class loads and keeps it in a static field, so every
 * caller shares the same instance.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StudyOverlayHolder {
    public static final ComposableLambda overlayContent;

    static {
        overlayContent = ComposableLambdaKt.composableLambdaInstance(-421933187, false, new androidx.compose.foundation.contextmenu.b_2(24));
    }
}
