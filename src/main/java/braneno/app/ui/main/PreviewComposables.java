/*
 * Builds one ComposableLambda when the class loads, wrapping OnboardingBookLambda variant 3 under
 * its own key with tracking off.
 */
package braneno.app.ui.main;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewComposables {
    public static final ComposableLambda previewContent = ComposableLambdaKt.composableLambdaInstance(660900373, false, new OnboardingBookLambda(3));
}
