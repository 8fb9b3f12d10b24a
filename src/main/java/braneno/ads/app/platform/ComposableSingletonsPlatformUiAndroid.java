/*
 * Holds two shared composable lambdas: one applies a color and bar appearance to the system bars,
 * the other runs effects keyed on a Boolean flag.
 */
package braneno.ads.app.platform;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsPlatformUiAndroid {
    public static final ComposableLambda lightStatusBarLambda = ComposableLambdaKt.composableLambdaInstance(598834619, false, PlatformUiLambdaFunction.SYSTEM_BARS);
    public static final ComposableLambda darkStatusBarLambda = ComposableLambdaKt.composableLambdaInstance(-442319117, false, new PlatformUiLambda(1));
}
