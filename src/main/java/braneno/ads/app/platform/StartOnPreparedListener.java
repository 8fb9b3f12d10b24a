/*
 * Starts the MediaPlayer as soon as it reports prepared, so playback needs no separate start call.
 */
package braneno.ads.app.platform;

import android.media.MediaPlayer;

public final class StartOnPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
