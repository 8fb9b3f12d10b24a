package di.koin;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import org.koin.android.scope.ComponentCallbacksExtKt;

public final class ComponentCallbacksProvider implements Function0 {
    public final int kind;
    public final ComponentCallbacks callbacks;

    public ComponentCallbacksProvider(ComponentCallbacks componentCallbacks, int i) {
        this.kind = i;
        this.callbacks = componentCallbacks;
    }

    /**
     * Kind 0 resolves through ComponentCallbacksExtKt.a and every other value through b. The
     * lookup reruns on each invoke; nothing is cached here.
     */
    @Override
    public final Object invoke() {
        int i = this.kind;
        ComponentCallbacks componentCallbacks = this.callbacks;
        switch (i) {
            case 0:
                return ComponentCallbacksExtKt.a(componentCallbacks);
            default:
                return ComponentCallbacksExtKt.b(componentCallbacks);
        }
    }
}
