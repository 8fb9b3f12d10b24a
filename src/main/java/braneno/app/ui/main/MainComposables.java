/*
 * Builds three ComposableLambda singletons when the class loads. Each wraps OnboardingBookLambda
 * with variant 0, 1 or 2 under its own fixed key, with tracking turned off.
 */
package braneno.app.ui.main;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MainComposables {
    public static final ComposableLambda defaultContent = ComposableLambdaKt.composableLambdaInstance(112243596, false, new OnboardingBookLambda(0));
    public static final ComposableLambda titleContent = ComposableLambdaKt.composableLambdaInstance(70701716, false, new OnboardingBookLambda(1));
    public static final ComposableLambda footerContent = ComposableLambdaKt.composableLambdaInstance(1244213323, false, new OnboardingBookLambda(2));
}
