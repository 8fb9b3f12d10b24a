/*
 * Replays a titled list composable with the captured title, subtitle, item list and click callback
 * when invoked with a Composer. Kind 0 draws ProfileAboutScreenKt.AboutSection; any other kind
 * draws LoginScreenComponents.LoginOptionList with the same arguments. The second argument is
 * ignored and Unit is returned.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.main.LoginScreenComponents;

public final class ProfileTitledListLambda implements Function2 {
    public final int changedFlags;
    public final int kind;
    public final List items;
    public final Function0 onClick;
    public final String subtitle;
    public final String title;

    /**
     * The first int is the change flags and the last one selects kind; callers must keep that
     * order.
     */
    public ProfileTitledListLambda(String str, String str2, List list, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.title = str;
        this.subtitle = str2;
        this.items = list;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ProfileAboutScreenKt.AboutSection(this.title, this.subtitle, this.items, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                // Both branches set bit 1 of changedFlags and pass it through updateChangedFlags,
                // so the two composables receive flags prepared the same way.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Composer composer = (Composer) obj;
                LoginScreenComponents.LoginOptionList(this.title, this.subtitle, this.items, this.onClick, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
