/*
 * Declares LocalSplitInfo, a static composition local carrying a RouteStack; replacing the
 * provided value recomposes everything beneath the provider.
 */
package app.navigation2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.window.embedding.s;

public abstract class SplitLocals {
    public static final ProvidableCompositionLocal<RouteStack> LocalSplitInfo = CompositionLocalKt.staticCompositionLocalOf(new s(25));
}
