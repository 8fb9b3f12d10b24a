/*
 * Holds four composable lambda singletons, each created once when the class loads through
 * composableLambdaInstance with a fixed integer key, false for the tracked flag and a block object
 * built with an int argument; callers reuse these instances instead of allocating lambdas per
 * composition.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.foundation.contextmenu.b_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import braneno.fu.app.data.local.keyvalue.ModuleLambdaDispatcher;

public abstract class ProfileMessageLambdas {
    public static final ComposableLambda messageItemLambda = ComposableLambdaKt.composableLambdaInstance(1035566731, false, new b_2(12));
    public static final ComposableLambda messageEmptyLambda = ComposableLambdaKt.composableLambdaInstance(-1926583403, false, new b_2(13));
    public static final ComposableLambda messageBodyLambda = ComposableLambdaKt.composableLambdaInstance(1360208717, false, new b_2(14));
    public static final ComposableLambda messageHeaderLambda = ComposableLambdaKt.composableLambdaInstance(-500162222, false, new ModuleLambdaDispatcher(17));
}
