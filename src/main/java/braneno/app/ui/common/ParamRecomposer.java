/*
 * Restart callback shared by two composables, chosen by which constructor built it. The
 * constructor taking a purchase callback sets kind 0 and later redraws
 * VipPurchaseComponentKt.VipPurchaseBottomSheet. The one taking a title sets kind 1 and redraws
 * VocabularyListChrome.topBar. Both store their values in the same generic slots (first, second
 * and third), and invoke casts each slot back to the type its own constructor placed there.
 */
package braneno.app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import braneno.app.data.remote.api.ApiResponseHandler;
import braneno.ads.app.platform.PlatformHandle;
import braneno.app.ui.feature_vocabulary.list.VocabularyListChrome;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamRecomposer implements Function2 {
    public final int kind;
    public final int $$changed;
    /**
     * Kind 0 keeps the purchase callback here; kind 1 keeps the title string.
     */
    public final Object first;
    public final boolean flag;
    public final Function0 action;
    /**
     * Kind 0 keeps the ApiResponseHandler here; kind 1 keeps the second Function0.
     */
    public final Object second;
    public final boolean otherFlag;
    /**
     * Kind 0 keeps the PlatformHandle here; kind 1 keeps the third Function0.
     */
    public final Object third;

    public ParamRecomposer(Function0 action, Function1 onPurchase, boolean flag, boolean otherFlag, ApiResponseHandler renderer, PlatformHandle platform, int changed) {
        this.kind = 0;
        this.action = action;
        this.first = onPurchase;
        this.flag = flag;
        this.otherFlag = otherFlag;
        this.second = renderer;
        this.third = platform;
        this.$$changed = changed;
    }

    public ParamRecomposer(String title, boolean flag, Function0 action, Function0 secondAction, boolean otherFlag, Function0 thirdAction, int changed) {
        this.kind = 1;
        this.first = title;
        this.flag = flag;
        this.action = action;
        this.second = secondAction;
        this.otherFlag = otherFlag;
        this.third = thirdAction;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int i = this.$$changed | 1;
                // The call order differs from the slot order: action comes before the purchase
                // callback in the sheet's parameter list.
                VipPurchaseComponentKt.VipPurchaseBottomSheet(this.action, (Function1) this.first, this.flag, this.otherFlag, (ApiResponseHandler) this.second, (PlatformHandle) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(i));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Any kind other than 0 lands here. The force bit is set in the change mask, as in
                // the other branch.
                VocabularyListChrome.topBar((String) this.first, this.flag, this.action, (Function0) this.second, this.otherFlag, (Function0) this.third, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
