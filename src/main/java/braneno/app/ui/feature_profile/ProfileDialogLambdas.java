/*
 * Creates eleven composable lambda singletons, each built once when the class is first loaded and
 * shared by every caller afterwards. Each comes from ComposableLambdaKt.composableLambdaInstance
 * with its own fixed integer key, false for the tracked flag, and a block object built with an int
 * argument. The class is abstract and holds only static fields, so it cannot itself be
 * instantiated.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.foundation.contextmenu.b_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import braneno.fu.app.data.local.keyvalue.ModuleLambdaDispatcher;

public abstract class ProfileDialogLambdas {
    /**
     * Because these fields are static final, every composition reuses the same instance instead of
     * allocating a new lambda.
     */
    public static final ComposableLambda dialogTitleLambda = ComposableLambdaKt.composableLambdaInstance(1481766453, false, new b_2(18));
    public static final ComposableLambda dialogBodyLambda = ComposableLambdaKt.composableLambdaInstance(-256909156, false, new b_2(20));
    public static final ComposableLambda dialogConfirmLambda = ComposableLambdaKt.composableLambdaInstance(515241553, false, new b_2(21));
    public static final ComposableLambda dialogDismissLambda = ComposableLambdaKt.composableLambdaInstance(-1926971690, false, new ModuleLambdaDispatcher(23));
    public static final ComposableLambda pickerLambda = ComposableLambdaKt.composableLambdaInstance(-1391276431, false, new ModuleLambdaDispatcher(24));
    public static final ComposableLambda listItemLambda = ComposableLambdaKt.composableLambdaInstance(1246808655, false, new b_2(22));
    public static final ComposableLambda chipLambda = ComposableLambdaKt.composableLambdaInstance(-207622998, false, new ModuleLambdaDispatcher(25));
    public static final ComposableLambda bannerLambda = ComposableLambdaKt.composableLambdaInstance(238880121, false, new ModuleLambdaDispatcher(26));
    public static final ComposableLambda tooltipLambda = ComposableLambdaKt.composableLambdaInstance(-1800583366, false, new ModuleLambdaDispatcher(27));
    public static final ComposableLambda toastLambda = ComposableLambdaKt.composableLambdaInstance(646665996, false, new ModuleLambdaDispatcher(22));
    public static final ComposableLambda sheetLambda = ComposableLambdaKt.composableLambdaInstance(1948922657, false, new b_2(19));
}
