/*
 * Replays one of two composables with eight captured values, chosen by the constructor that built
 * the instance. The String-payload constructor sets classId 0 and targets
 * ProfileFragmentKt.userInfoColumn, and the Function1-payload constructor sets classId 1 and
 * targets LoginScreenComponents.loginCodeTextField. Each branch casts arg$payload back to the type
 * its constructor stored, so pairing classId with the payload type is what keeps those casts from
 * failing. The two targets take the same values in different orders, and invoke reorders them for
 * each branch.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.main.LoginScreenComponents;

public final class ContentSwitchLambda implements Function2 {
    public final int classId;
    public final String arg$text;
    // A String for the user info column, a text-change callback for the login field.
    public final Object arg$payload;
    public final int arg$count;
    public final boolean arg$enabled;
    public final int arg$secondaryCount;
    public final boolean arg$secondaryEnabled;
    public final Function0 arg$onClick;
    public final int arg$changed;

    /**
     * Fixes classId to 1, so invoke later casts arg$payload to Function1 and passes it to the
     * login code field.
     */
    public ContentSwitchLambda(String text, Function1 payload, int count, boolean enabled, int secondaryCount, boolean secondaryEnabled, Function0 onClick, int changed) {
        this.classId = 1;
        this.arg$text = text;
        this.arg$payload = payload;
        this.arg$count = count;
        this.arg$enabled = enabled;
        this.arg$secondaryCount = secondaryCount;
        this.arg$secondaryEnabled = secondaryEnabled;
        this.arg$onClick = onClick;
        this.arg$changed = changed;
    }

    /**
     * Fixes classId to 0. Overload resolution tells this constructor apart from the other one by
     * the boolean in second position and the String payload in third.
     */
    public ContentSwitchLambda(String text, boolean enabled, String payload, int count, int secondaryCount, boolean secondaryEnabled, Function0 onClick, int changed) {
        this.classId = 0;
        this.arg$text = text;
        this.arg$enabled = enabled;
        this.arg$payload = payload;
        this.arg$count = count;
        this.arg$secondaryCount = secondaryCount;
        this.arg$secondaryEnabled = secondaryEnabled;
        this.arg$onClick = onClick;
        this.arg$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                String payload = (String) this.arg$payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.arg$changed | 1);
                // userInfoColumn takes enabled second and payload third, while the login branch
                // below passes payload second and enabled fourth.
                ProfileFragmentKt.userInfoColumn(this.arg$text, this.arg$enabled, payload, this.arg$count, this.arg$secondaryCount, this.arg$secondaryEnabled, this.arg$onClick, composer, changedFlags);
                break;
            }
            // Reached only for classId 1, since neither constructor sets any other value.
            default: {
                Function1 payload = (Function1) this.arg$payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.arg$changed | 1);
                LoginScreenComponents.loginCodeTextField(this.arg$text, payload, this.arg$count, this.arg$enabled, this.arg$secondaryCount, this.arg$secondaryEnabled, this.arg$onClick, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
