package ad.nativead2;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import bridge.BaseAdBridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.kwad.sdk.api.KsFeedAd;
import convert.ValueSetConverter;
import mediation.baidu.AdCallbackHolder;
import values.ValueReader;

import java.lang.ref.WeakReference;
import java.util.function.Function;

/**
 * A Kuaishou template feed ad on the bridge (no source in the tree; written from FeedLoadListener,
 * FeedRenderListener and FeedInteractionListenerImpl): registered with its callback when made; 6083
 * renders it (posted to the main thread when its loader runs async), its feed view then answers
 * 6081; 8109 releases it, 8120 tells whether it is released, 8121 whether it can show.
 */
public final class NativeAdRefresher extends BaseAdBridge {
    public final AdCallbackHolder request;
    public WeakReference<Context> context;
    public KsFeedAd feedAd;
    public View feedView;
    public boolean initialized;

    public NativeAdRefresher(AdCallbackHolder request, Function callback) {
        super(request, callback);
        this.request = request;
    }

    /** Renders the ad; FeedRenderListener takes its view. */
    public void refresh() {
        if (feedAd != null) {
            feedAd.render(new FeedRenderListener(this));
        }
    }

    @Override
    public Object applyFunction(int id, SparseArray params, Class type) {
        if (id == 6083) {
            // Once initialized, rendering is posted through ThreadUtils and does not run on the
            // calling thread.
            if (initialized) ThreadUtils.post(this::refresh);
            else refresh();
        } else if (id == 6081) {
            // Null until FeedRenderListener hands over a rendered view, and again after 8109.
            return feedView;
        } else if (id == 8109) {
            // Release drops both references, so 8120 then answers true and 6081 null.
            feedAd = null;
            feedView = null;
        } else if (id == 8120) {
            return feedAd == null;
        } else if (id == 8121) {
            // Status 2 when the ad exists and is enabled, otherwise 4.
            return isReadyStatusForProto2(feedAd != null && feedAd.isAdEnable() ? 2 : 4, params, type);
        }
        // Unknown ids, 6083 and 8109 answer the default value of the requested type.
        return ValueReader.defaultValue(type);
    }

    @Override
    public Object call(int id, ValueSet values, Class type) {
        // ValueSet calls become a SparseArray and take the applyFunction path.
        return applyFunction(id, ValueSetConverter.toSparseArray(values), type);
    }

    @Override
    public ValueSet values() {
        return null;
    }
}
