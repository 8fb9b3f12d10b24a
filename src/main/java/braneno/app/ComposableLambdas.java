/*
 * Holds four composable lambdas created once, when the class initializes. Each wraps a different
 * body object under its own fixed integer key, with tracking turned off. Callers share these
 * static instances rather than building new lambdas on every composition.
 */
package braneno.app;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.di2.DefinitionDispatcher;

public abstract class ComposableLambdas {
    public static final ComposableLambda lambdaFirst = ComposableLambdaKt.composableLambdaInstance(756375674, false, new DefinitionDispatcher(28));
    public static final ComposableLambda lambdaSecond = ComposableLambdaKt.composableLambdaInstance(681569448, false, new DefinitionDispatcher(29));
    public static final ComposableLambda lambdaThird = ComposableLambdaKt.composableLambdaInstance(1158517208, false, new ModuleDefinitions(0));
    public static final ComposableLambda lambdaFourth = ComposableLambdaKt.composableLambdaInstance(-225524961, false, new androidx.compose.foundation.contextmenu.b_2(7));
}
