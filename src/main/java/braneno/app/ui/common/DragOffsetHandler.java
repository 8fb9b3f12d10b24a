/*
 * A callback for a float value. Each call builds a dragState action from that value, the fixed
 * offset and the shared Animatable, passes it to e0_2.C with the captured scope and returns Unit.
 */
package braneno.app.ui.common;

import androidx.compose.animation.core.Animatable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragOffsetHandler implements Function1 {
    public final Animatable animatable;
    public final float offset;
    public final kotlinx.coroutines.c0_2 scope;

    public DragOffsetHandler(kotlinx.coroutines.c0_2 coroutineScope, Animatable animatable, float f) {
        this.scope = coroutineScope;
        this.offset = f;
        this.animatable = animatable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument arrives boxed. Any Number is accepted and narrowed to float, so a Double
        // argument loses precision.
        float floatValue = ((Number) obj).floatValue();
        AppBottomSlideDialogKt$AppBottomSlideDialog$dragState$1$1$1 action = new AppBottomSlideDialogKt$AppBottomSlideDialog$dragState$1$1$1(floatValue, this.offset, this.animatable, null);
        kotlinx.coroutines.e0_2.C(this.scope, null, null, action, 3);
        return Unit.INSTANCE;
    }
}
