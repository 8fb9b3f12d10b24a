/*
 * Holds two shared composable lambdas whose bodies do no UI work beyond optional tracing: one
 * takes a color and a flag, the other only a flag.
 */
package braneno.ads.app.platform;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsPlatformUi {
    public static final ComposableLambda lightStatusBarLambda = ComposableLambdaKt.composableLambdaInstance(598281888, false, PlatformUiLambdaFunction.NO_OP);
    public static final ComposableLambda darkStatusBarLambda = ComposableLambdaKt.composableLambdaInstance(-2113235322, false, new PlatformUiLambda(0));
}
