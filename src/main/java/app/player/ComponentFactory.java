/*
 * Lazily creates one Media3 playback component per get call, chosen by kind. Kinds 4 and 6 both
 * return the shared singleton bandwidth meter. Kinds 1, 2, 3, 5 and the default build a new object
 * on every call.
 */
package app.player;

import android.content.Context;

import com.google.common.base.Supplier;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;

import app.utils.CommonUtils;

public final class ComponentFactory implements Supplier {
    public final int kind;
    public final Context context;


    public ComponentFactory(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        int i = this.kind;
        Context context = this.context;

        return switch (i) {
            case 0 -> CommonUtils.getAudioManager(context);
            case 1 -> new DefaultRenderersFactory(context);
            // Kind 2 passes an explicit DefaultDataSource.Factory and DefaultExtractorsFactory to
            // the media source factory; kind 5 lets that factory build its own from the context.
            case 2 -> {
                DefaultExtractorsFactory allocator = new DefaultExtractorsFactory();
                DefaultDataSource.Factory factory = new DefaultDataSource.Factory(context);
                yield new DefaultMediaSourceFactory(factory, allocator);
            }
            case 3 -> new DefaultTrackSelector(context);
            case 4 -> DefaultBandwidthMeter.getSingletonInstance(context);
            case 5 -> new DefaultMediaSourceFactory(context);
            case 6 -> DefaultBandwidthMeter.getSingletonInstance(context);
            // Unknown kinds fall back to a renderers factory, the same as kind 1.
            default -> new DefaultRenderersFactory(context);
        };
    }
}
