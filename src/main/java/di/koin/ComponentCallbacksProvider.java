package di.koin;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import org.koin.android.scope.ComponentCallbacksExtKt;
import org.koin.core.scope.Scope;

public final class ComponentCallbacksProvider implements Function0 {
    public final int kind;
    public final ComponentCallbacks callbacks;

    public ComponentCallbacksProvider(ComponentCallbacks componentCallbacks, int i) {
        this.kind = i;
        this.callbacks = componentCallbacks;
    }

    /**
     * Kind 0 creates a new scope (newScope) and every other value reuses the existing one or
     * creates it (getOrCreateScope). The lookup reruns on each invoke; nothing is cached here.
     */
    @Override
    public final Object invoke() {
        int i = this.kind;
        ComponentCallbacks componentCallbacks = this.callbacks;
        switch (i) {
            case 0:
                return ComponentCallbacksExtKt.createScope(componentCallbacks, null);
            default:
                Scope scope = ComponentCallbacksExtKt.getScopeOrNull(componentCallbacks);
                return scope != null ? scope : ComponentCallbacksExtKt.createScope(componentCallbacks, null);
        }
    }
}
