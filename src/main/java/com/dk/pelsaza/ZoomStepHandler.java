package com.dk.pelsaza;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Computes the next zoom level from a zoom fixed at construction and passes it to the callback.
 * Mode 0 divides by 1.2, and every other mode multiplies by 1.2.
 */
public final class ZoomStepHandler
implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final float zoom;

    public ZoomStepHandler(Function1 callback, float zoom, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.zoom = zoom;
    }

    @Override
    public final Object invoke() {
        // Mode 0 breaks out to the zoom-out path below, so any other value, including 1, falls to
        // the zoom-in default.
        switch (this.mode) {
            default: {
                // zoom in, capped at 5x
                Function1 function1 = this.callback;
                float f = this.zoom;
                Float f2 = f * 1.2f;
                // Example: a zoom of 4.5 gives 5.4, which is above 5, so 5.0 is passed on.
                if (f2.floatValue() > 5.0f) {
                    f2 = Float.valueOf(5.0f);
                }
                function1.invoke(f2);
                return Unit.INSTANCE;
            }
            case 0: break;
        }
        // zoom out, floored at 0.1x
        Function1 function1 = this.callback;
        float f = this.zoom;
        Float f3 = Float.valueOf(f / 1.2f);
        // Example: a zoom of 0.11 gives about 0.0917, which is below 0.1, so 0.1 is passed on.
        if (f3.floatValue() < 0.1f) {
            f3 = Float.valueOf(0.1f);
        }
        function1.invoke(f3);
        return Unit.INSTANCE;
    }
}
