package com.dk.pelsaza;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Unboxes a Float argument, writes it into the held MutableFloatState and returns Unit. In the
 * code shown, every mode value leads to the same write.
 */
public final class FloatStateSetter
implements Function1 {
    public final int mode;
    public final MutableFloatState state;

    public FloatStateSetter(MutableFloatState mutableFloatState, int n) {
        this.mode = n;
        this.state = mutableFloatState;
    }

    @Override
    public final Object invoke(Object newValue) {
        int n = this.mode;
        // A null argument throws NullPointerException here, and a non-Float argument throws
        // ClassCastException.
        float value = ((Float)newValue).floatValue();
        switch (n) {
            default: {
                this.state.setFloatValue(value);
                break;
            }
            case 0: {
                this.state.setFloatValue(value);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
