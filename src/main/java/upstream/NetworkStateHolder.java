/*
 * Wraps one media3 LoadEventInfo in a holder with a final field.
 */
package upstream;

import androidx.media3.exoplayer.source.LoadEventInfo;

public final class NetworkStateHolder {
    public final LoadEventInfo loadEventInfo;

    public NetworkStateHolder(LoadEventInfo networkStatus) {
        this.loadEventInfo = networkStatus;
    }
}
