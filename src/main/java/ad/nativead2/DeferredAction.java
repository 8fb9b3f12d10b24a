/*
 * A Runnable that carries five untyped values and casts them according to mode when it runs. Mode
 * 0 starts a NativeAdLoader load with the application context, then calls
 * ThreadUtils.cancelPending with this class's name. Any other mode passes the string data, fields
 * of the target and the click listener to CloseableLayout.b.
 */
package ad.nativead2;

import android.content.Context;
import android.view.View;

import adconfig.AdConfig;
import com.zeus.gmc.sdk.mobileads.columbus.ad.mraid.CloseableLayout;
import com.zeus.gmc.sdk.mobileads.columbus.internal.cco22.coo2iico;
import adrequest.FeedRequest;

public final class DeferredAction implements Runnable {
    public final Object data;
    public final Object listener;
    /**
     * Decides how run casts the other fields; a mismatched combination fails with
     * ClassCastException in run, not at construction.
     */
    public final int mode;
    public final Object target;
    public final Object context;

    public DeferredAction(Object target, Object context, Object data, Object listener, int mode) {
        this.mode = mode;
        this.target = target;
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Context context = (Context) this.context;
                ((NativeAdLoader) this.target).loadAd(context.getApplicationContext(), (AdConfig) this.data, (FeedRequest) this.listener);
                ThreadUtils.cancelPending(DeferredAction.class.getName(), context.getApplicationContext());
                return;
            default:
                CloseableLayout closeableLayout = (CloseableLayout) this.context;
                String str = (String) this.data;
                coo2iico cpk = (coo2iico) this.target;
                closeableLayout.b(str, cpk.c, cpk.d, cpk.e, cpk.f, cpk.g, (View.OnClickListener) this.listener);
                return;
        }
    }
}
