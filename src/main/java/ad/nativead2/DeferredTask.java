/*
 * Runs one of two deferred actions, selected by kind, on untyped target and argument slots. The
 * caller must pass objects matching that kind, because run() casts each slot without checking, and
 * a mismatch throws ClassCastException.
 */
package ad.nativead2;

import android.content.Context;

import ads.config.AdConfig;

import com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad.ColumbusActivity;
import com.zeus.gmc.sdk.mobileads.columbus.ad.mraid.CloseableLayout;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public DeferredTask(int kind, Object target, Object arg1, Object arg2) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 expects target as RewardAdLoader, arg1 as AdConfig and arg2 as Context, and
            // dispatches only after the load call returns.
            case 0:
                ((RewardAdLoader) target).loadRewardAd((AdConfig) arg1);
                ThreadUtils.dispatch(DeferredTask.class.getName(), ((Context) arg2).getApplicationContext());
                break;
            // Any other kind expects target as ColumbusActivity, arg1 as CloseableLayout and arg2
            // as String, and passes the activity's V, W, X, Y, Z and S fields to b.
            default:
                ((CloseableLayout) arg1).b((String) arg2,
                        ((ColumbusActivity) target).V,
                        ((ColumbusActivity) target).W,
                        ((ColumbusActivity) target).X,
                        ((ColumbusActivity) target).Y,
                        ((ColumbusActivity) target).Z,
                        ((ColumbusActivity) target).S);
                break;
        }
    }
}
