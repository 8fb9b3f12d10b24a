/*
 * Disposing removes the window-style observer from the owner's lifecycle. After that the observer
 * gets no further lifecycle events once its Compose effect leaves composition or restarts.
 */
package braneno.ads.app.platform;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final WindowStyleObserver observer;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, WindowStyleObserver windowStyleObserver) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = windowStyleObserver;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
    }
}
