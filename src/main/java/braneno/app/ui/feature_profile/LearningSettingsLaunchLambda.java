/*
 * Takes two Integer arguments and builds a new coroutine block from the view model, both ints and
 * the toneMessage state. It then hands that block, together with the captured CoroutineScope, to
 * kotlinx.coroutines.e0_2.C. Each invoke builds a fresh block.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LearningSettingsLaunchLambda implements Function2 {
    public final CoroutineScope arg$scope;
    public final LearningSettingsViewModel arg$viewModel;
    public final MutableState arg$toneMessage;

    public LearningSettingsLaunchLambda(CoroutineScope coroutineScope, LearningSettingsViewModel learningSettingsViewModel, MutableState mutableState) {
        this.arg$scope = coroutineScope;
        this.arg$viewModel = learningSettingsViewModel;
        this.arg$toneMessage = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are unboxed first, so either one being null throws before the block is
        // built. They reach the block in the same order.
        int intValue = (Integer) obj;
        int intValue2 = (Integer) obj2;
        LearningSettingsScreenKt$LearningSettingsRoute$8$1$1 block = new LearningSettingsScreenKt$LearningSettingsRoute$8$1$1(this.arg$viewModel, intValue, intValue2, this.arg$toneMessage, null);
        kotlinx.coroutines.e0_2.C(this.arg$scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
