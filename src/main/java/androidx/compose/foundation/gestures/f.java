/*
 * Routes a one-argument call to one of twenty-six static helpers chosen by the stored kind. No
 * other state is held, so the result depends only on kind and the argument. The argument is cast
 * to whatever type the chosen helper takes.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.unit.Velocity;

import kotlin.jvm.functions.Function1;

// gesture 相关 lambda 的 Function1 trampoline
public final class f implements Function1 {

    /**
     * Kinds 0 to 24 are listed explicitly; 25 and any value outside that range go to the default
     * branch.
     */
    public final int a;

    public f(final int kind) {
        super();
        this.a = kind;
    }

    @Override
    public Object invoke(final Object p1) {
        // Each branch casts p1 to its helper's parameter type, so a mismatched argument throws
        // ClassCastException. Kinds 4, 5, 8, 9 and 10 to 12 pass p1 uncast.
        switch (a) {
            case 0:
                return AnimationDataConverter.b((AnimationData) p1);
            case 1:
                return AnimationDataConverter.a((AnimationVector4D) p1);
            case 2:
                // The argument must be a Long here; a boxed Integer would fail the cast.
                return MouseWheelScrollingLogic$busyReceive$2$job$1.c((Long) p1);
            case 3:
                // Kinds 3 and 24 both take a Float argument.
                return AnchoredDraggableDefaults.a((Float) p1);
            case 4:
                return AnchoredDraggableKt.c(p1);
            case 5:
                return AnchoredDraggableKt.e(p1);
            case 6:
                return AnchoredDraggableKt.b((PointerType) p1);
            case 7:
                return AnchoredDraggableKt.a((Integer) p1);
            case 8:
                return AnchoredDraggableState.c(p1);
            case 9:
                return AnchoredDraggableState.b(p1);
            case 10:
                return ((AnchoredDraggableState.Companion) null).f(p1);
            case 11:
                return ((AnchoredDraggableState.Companion) null).e(p1);
            case 12:
                return ((AnchoredDraggableState.Companion) null).c(p1);
            case 13:
                return BringIntoViewSpec_androidKt.a((CompositionLocalAccessorScope) p1);
            case 14:
                // Kinds 14 to 17 share the Offset parameter type but reach four separate helpers.
                return DragGestureDetectorKt.r((Offset) p1);
            case 15:
                return DragGestureDetectorKt.q((Offset) p1);
            case 16:
                return DragGestureDetectorKt.g((Offset) p1);
            case 17:
                return DragGestureDetectorKt.j((Offset) p1);
            case 18:
                // Only kind 18 takes a PointerInputChange.
                return DragGestureDetectorKt.m((PointerInputChange) p1);
            case 19:
                return Draggable2DElement.a((PointerType) p1);
            case 20:
                return Draggable2DKt.a((Offset) p1);
            case 21:
                return Draggable2DKt.c((Velocity) p1);
            case 22:
                return DraggableElement.a((PointerType) p1);
            case 23:
                return ScrollableKt.a((PointerType) p1);
            case 24:
                return TargetedFlingBehaviorKt.a((Float) p1);
            default:
                // Reached by kind 25 or any unlisted value, with an Offset argument.
                return TransformableKt.a((Offset) p1);
        }
    }
}
