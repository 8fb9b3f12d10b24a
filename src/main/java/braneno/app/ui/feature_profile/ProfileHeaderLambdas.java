/*
 * Holds one composable lambda singleton, created once at class load from a fixed key, false for
 * tracked, and a block object.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.foundation.contextmenu.b_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ProfileHeaderLambdas {
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(372227794, false, new b_2(15));
}
