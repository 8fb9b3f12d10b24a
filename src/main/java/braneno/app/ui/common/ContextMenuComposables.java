/*
 * Holds four composable lambda singletons, each created once when the class loads. Each has its
 * own fixed key and a b_2 built with argument 8, 9, 10 or 11.
 */
package braneno.app.ui.common;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContextMenuComposables {
    /**
     * The second argument, false, is the tracked flag. Each key must stay distinct from the others
     * here.
     */
    public static final ComposableLambda contextMenuItem0 = ComposableLambdaKt.composableLambdaInstance(490862393, false, new androidx.compose.foundation.contextmenu.b_2(8));
    public static final ComposableLambda contextMenuItem1 = ComposableLambdaKt.composableLambdaInstance(1748566559, false, new androidx.compose.foundation.contextmenu.b_2(9));
    public static final ComposableLambda contextMenuItem2 = ComposableLambdaKt.composableLambdaInstance(-256664222, false, new androidx.compose.foundation.contextmenu.b_2(10));
    public static final ComposableLambda contextMenuItem3 = ComposableLambdaKt.composableLambdaInstance(-1259488694, false, new androidx.compose.foundation.contextmenu.b_2(11));
}
