/*
 * Holds the arguments of one of two composables that take an extra leading argument at call time,
 * plus a Composer and an int flag. Kind 0, fixed by the role constructor, receives a Modifier and
 * calls ClickableKt.c. Kind 1, fixed by the colors constructor, receives a Function2 and calls
 * SearchBarDefaults.b. The slots e, f, g, h and i store different types for each kind, and invoke
 * casts them back per kind.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Three-argument composable lambda; {@code a} selects which composable is called. */
public final class u implements Function3 {
    /**
     * Only the constructors set this, to 0 or 1; any nonzero value takes the search bar branch.
     */
    public final int a;
    public final String b;
    public final boolean c;
    /**
     * MutableInteractionSource for kind 1, the second String for kind 0.
     */
    public final Object e;
    public final Object f;
    public final Function g;
    public final Function h;
    /**
     * TextFieldColors for kind 1, the third Function0 for kind 0.
     */
    public final Object i;
    public final boolean d;

    public u(String text, boolean flag, MutableInteractionSource interactionSource, Function2 firstContent,
            Function2 secondContent, Function2 thirdContent, TextFieldColors colors, boolean otherFlag) {
        a = 1;
        this.b = text;
        this.c = flag;
        e = interactionSource;
        this.f = firstContent;
        this.g = secondContent;
        this.h = thirdContent;
        this.i = colors;
        this.d = otherFlag;
    }

    /**
     * The second string lands in e, the third callback in i and the role in f; case 0 reads each
     * from that slot.
     */
    public u(boolean flag, String text, Role role, Function0 firstCallback, Function0 secondCallback,
            Function0 thirdCallback, String otherText, boolean otherFlag) {
        a = 0;
        this.c = flag;
        this.b = text;
        this.f = role;
        e = otherText;
        this.g = firstCallback;
        this.h = secondCallback;
        this.d = otherFlag;
        this.i = thirdCallback;
    }

    @Override
    public final Object invoke(Object arg, Object composerArg, Object changedArg) {
        switch (a) {
            case 0:
                {
                    Role role = (Role) this.f;
                    String otherText = (String) e;
                    Function0 firstCallback = (Function0) this.g;
                    Function0 secondCallback = (Function0) this.h;
                    Function0 thirdCallback = (Function0) this.i;
                    Modifier modifier = (Modifier) arg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // The target takes the arguments in a different order from the constructor.
                    // The second string comes right after the role, d sits between the second and
                    // third callbacks, and the call-time Modifier comes last before the Composer.
                    return ClickableKt.c(c, b, role, otherText, firstCallback, secondCallback, d, thirdCallback, modifier,
                            composer, intValue);
                }
            default:
                {
                    MutableInteractionSource interactionSource = (MutableInteractionSource) e;
                    Function2 firstContent = (Function2) this.f;
                    Function2 secondContent = (Function2) this.g;
                    Function2 thirdContent = (Function2) this.h;
                    TextFieldColors colors = (TextFieldColors) this.i;
                    Function2 function = (Function2) arg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return SearchBarDefaults.b(b, c, interactionSource, firstContent, secondContent, thirdContent,
                            colors, d, function, composer, intValue);
                }
        }
    }
}
