package ad.nativead2;

import android.content.Context;

import ads.config.AdConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import convert.CallbackFactory;
import mediation.baidu.AdCallbackHolder;

import java.lang.ref.WeakReference;

/**
 * Loads a Kuaishou banner for GroMore's loader (no source in the tree; written from BannerAdapter,
 * which reads its loader, context, config and async flag): the ad becomes a BannerAdapter
 * registered with a callback of its own, or GroMore hears the error.
 */
public final class BannerLoader implements KsLoadManager.BannerAdListener {
    public final AdCallbackHolder settings;
    /**
     * Held weakly so a pending load does not keep the context alive.
     */
    public final WeakReference<Context> context;
    public final AdConfig config;
    public boolean asyncEnabled;

    public BannerLoader(AdCallbackHolder settings, Context context, AdConfig config) {
        this.settings = settings;
        this.context = new WeakReference<>(context);
        this.config = config;
    }

    public void load() {
        long posId;
        try {
            // A null config or an id that is not a number throws here and is reported as 80001
            // before any request.
            posId = Long.valueOf(config != null ? config.getCachedText() : null);
        } catch (Exception e) {
            settings.reportCode(80001, "代码位不合法");
            return;
        }
        KsScene.Builder builder = new KsScene.Builder(posId);
        // The scene is configured for the banner type.
        KsSceneHelper.configure(builder, config, "BANNER");
        KsAdSDK.getLoadManager().loadBannerAd(builder.build(), this);
    }

    @Override
    public void onError(int code, String message) {
        settings.reportCode(code, message);
    }

    @Override
    public void onBannerAdLoad(KsBannerAd ad) {
        // A null ad is reported as 80001 and no adapter is made.
        if (ad == null) {
            settings.reportCode(80001, "暂无广告");
            return;
        }
        // Each banner adapter gets a callback of its own from the loader.
        BannerAdapter adapter = new BannerAdapter(this, ad, config, settings.getCallback());
        settings.notifyCallback(CallbackFactory.wrap(adapter), adapter.handler);
    }
}
