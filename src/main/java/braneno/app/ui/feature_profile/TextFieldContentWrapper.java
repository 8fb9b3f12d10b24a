/*
 * Restarts ProfileFeedbackScreensKt.FeedbackInputCard with the captured title, text, change
 * callback, enabled flag and line limit. The Composer comes from the first invoke argument.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContentWrapper implements Function2 {
    public final String $title;
    public final String $text;
    public final Function1 $onTextChange;
    public final boolean $enabled;
    public final int $maxLines;
    public final int $$changed;
    public final int $$default;

    public TextFieldContentWrapper(String str, String str2, Function1 function1, boolean z, int i, int i2, int i3) {
        this.$title = str;
        this.$text = str2;
        this.$onTextChange = function1;
        this.$enabled = z;
        this.$maxLines = i;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the change mask gets bit 0 and goes through updateChangedFlags. $$default is passed
        // through unchanged as the last argument.
        ProfileFeedbackScreensKt.FeedbackInputCard(this.$title, this.$text, this.$onTextChange, this.$enabled, this.$maxLines, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
