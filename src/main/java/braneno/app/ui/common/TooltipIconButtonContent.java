/*
 * The content lambda of TooltipIconButton. It draws a Material3 IconButton sized to size and
 * clipped to a circle. The button's content is a remembered lambda around TooltipIconContent,
 * which carries the painter, content description, tint and icon size. The button size and the icon
 * size are set separately, so an icon larger than size is cut off by the circular clip.
 */
package braneno.app.ui.common;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TooltipIconButtonContent implements Function2 {
    public final String contentDescription;
    public final boolean enabled;
    public final float iconSize;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Painter painter;
    public final float size;
    public final long tint;

    public TooltipIconButtonContent(Modifier modifier, float f, Function0 function0, boolean z, float f2, Painter painter, String str, long j) {
        this.modifier = modifier;
        this.size = f;
        this.onClick = function0;
        this.enabled = z;
        this.iconSize = f2;
        this.painter = painter;
        this.contentDescription = str;
        this.tint = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        // Skips when bits 0–1 read exactly 2 (unchanged, not forced). For example, flags 2 skips,
        // while flags 3 or 0 runs the body.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-447516692, changedFlags, -1, "braneno.fu.app.ui.common.TooltipIconButton.<anonymous> (tooltipBox.kt:47)");
            }
            // Size is applied before clip, so the circle is cut from the sized bounds.
            Modifier clip = ClipKt.clip(SizeKt.size_3ABfNKs(this.modifier, this.size), RoundedCornerShapeKt.getCircleShape());
            // rememberComposableLambda keeps one lambda instance for key 278144650 across
            // recompositions instead of allocating a new one each time.
            ComposableLambda iconContent = ComposableLambdaKt.rememberComposableLambda(278144650, true, new TooltipIconContent(this.iconSize, this.painter, this.contentDescription, this.tint), composer, 54);
            // Only onClick, modifier, enabled and content are supplied. The null arguments leave
            // the other IconButton parameters at their defaults.
            IconButtonKt.IconButton(this.onClick, clip, this.enabled, null, null, null, (Function2) iconContent, composer, 1572864, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
