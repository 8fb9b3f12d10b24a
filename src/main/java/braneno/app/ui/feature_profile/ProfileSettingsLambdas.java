/*
 * Holds six composable lambda singletons, created once when the class is loaded and reused by
 * every caller. Each comes from composableLambdaInstance with its own fixed integer key, false for
 * the tracked flag, and a block object built with an int argument.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.foundation.contextmenu.b_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import braneno.fu.app.data.local.keyvalue.ModuleLambdaDispatcher;

public abstract class ProfileSettingsLambdas {
    /**
     * Two blocks use b_2 and four use ModuleLambdaDispatcher, each with a distinct int argument.
     */
    public static final ComposableLambda settingsRowLambda = ComposableLambdaKt.composableLambdaInstance(863069295, false, new b_2(16));
    public static final ComposableLambda toggleLambda = ComposableLambdaKt.composableLambdaInstance(129991156, false, new ModuleLambdaDispatcher(18));
    public static final ComposableLambda sectionLambda = ComposableLambdaKt.composableLambdaInstance(-119933563, false, new ModuleLambdaDispatcher(19));
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(857247160, false, new b_2(17));
    public static final ComposableLambda badgeLambda = ComposableLambdaKt.composableLambdaInstance(-2053323675, false, new ModuleLambdaDispatcher(20));
    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(1021696799, false, new ModuleLambdaDispatcher(21));
}
