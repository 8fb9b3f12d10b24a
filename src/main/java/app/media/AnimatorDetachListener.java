/*
 * Stops an ad media animation once its view leaves the window: the detach callback cancels the
 * animator, clears its update listeners and unregisters this listener, so it fires once per
 * registration.
 */
package app.media;

import app.ad.nativead.NativeAdTask;

import android.animation.ObjectAnimator;
import android.view.View;

import com.zeus.gmc.sdk.mobileads.columbus.ad.MediaView;

public final class AnimatorDetachListener implements View.OnAttachStateChangeListener {

    /**
     * Its payload must be a MediaView, because the detach handler casts it.
     */
    public final NativeAdTask owner;
    public final ObjectAnimator animator;


    public AnimatorDetachListener(NativeAdTask owner, ObjectAnimator objectAnimator) {
        this.owner = owner;
        this.animator = objectAnimator;
    }


    @Override
    public final void onViewAttachedToWindow(View view) {
    }


    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.animator.cancel();
        this.animator.removeAllUpdateListeners();
        ((MediaView) this.owner.payload).removeOnAttachStateChangeListener(this);
    }
}
