/*
 * The inner content of TooltipIconButton: it draws one Material3 Icon from the captured painter,
 * content description and tint. The icon's size comes from a fresh Modifier, so none of the
 * button's modifiers, including its clip and size, are applied to the icon itself.
 */
package braneno.app.ui.common;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TooltipIconContent implements Function2 {
    public final String contentDescription;
    public final Painter painter;
    public final float size;
    public final long tint;

    public TooltipIconContent(float f, Painter painter, String str, long j) {
        this.size = f;
        this.painter = painter;
        this.contentDescription = str;
        this.tint = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        // The same skip rule as the button: bits 0–1 equal to 2 jump to the group end and keep
        // what was drawn before.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(278144650, changedFlags, -1, "braneno.fu.app.ui.common.TooltipIconButton.<anonymous>.<anonymous> (tooltipBox.kt:52)");
            }
            // The tint is passed as a packed color long, and size applies to the icon alone,
            // separate from the button's size.
            IconKt.Icon_ww6aTOc_3(this.painter, this.contentDescription, SizeKt.size_3ABfNKs(Modifier.Companion, this.size), this.tint, composer, Painter.$stable, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
