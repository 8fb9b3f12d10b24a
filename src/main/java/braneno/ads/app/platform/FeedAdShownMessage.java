/*
 * Lazily builds the GroMore feed-ad-shown log line from the adapter's provider and the container's
 * current size.
 */
package braneno.ads.app.platform;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

public final class FeedAdShownMessage implements Function0 {
    public final GroMoreRealAdProviderAdapter adapter;
    public final FrameLayout container;

    public FeedAdShownMessage(final GroMoreRealAdProviderAdapter adapter, final FrameLayout container) {
        this.adapter = adapter;
        this.container = container;
    }

    @Override
    public Object invoke() {
        // Width and height are read when invoke runs, not at construction; for example, 1080 and
        // 600 give container=1080x600.
        return (new StringBuilder("GroMore feed ad shown provider=")).append(this.adapter.provider).append(" container=").append(this.container.getWidth()).append("x").append(this.container.getHeight()).toString();
    }
}
