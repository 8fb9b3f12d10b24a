package com.dk.pelsaza;

import io.ktor.client.engine.UtilsKt;
import io.ktor.util.StringValuesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Acts as a Function2 adapter whose fixed mode picks one of three behaviours. Mode 1 sends a
 * String name and a List, with the delegate, to UtilsKt.b. Mode 0 casts both arguments to Float,
 * calls the delegate and returns Unit. Any other mode sends a String and a List, with the
 * delegate, to StringValuesKt.b. A mismatched argument type throws ClassCastException.
 */
public final class CallForwarder
implements Function2 {
    public final int mode;
    public final Function2 delegate;

    public CallForwarder(int mode, Function2 function2) {
        this.mode = mode;
        this.delegate = function2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.mode) {
            case 1: {
                String name = (String)first;
                List list = (List)second;
                return UtilsKt.b(this.delegate, name, list);
            }
            case 0: {
                Float f = (Float)first;
                Float f2 = (Float)second;
                Function2 function2 = this.delegate;
                function2.invoke(f, f2);
                return Unit.INSTANCE;
            }
            default: break;
        }
        String name = (String)first;
        List list = (List)second;
        return StringValuesKt.b(this.delegate, name, list);
    }
}
