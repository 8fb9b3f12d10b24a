/*
 * Mutes the video player when the focus change value is 1, by setting the volume of the player's k
 * field (a FeedbackResponse) to zero; other values are ignored.
 */
package reward.style;

import android.media.AudioManager;

import com.zeus.gmc.sdk.mobileads.columbus.ad.videoads.player.ccoc2oic;

import m6.FeedbackResponse;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
  public final ccoc2oic player;

  public AudioFocusListener(ccoc2oic videoPlayer) {
    this.player = videoPlayer;
  }

  @Override
  public final void onAudioFocusChange(int focusChange) {
    if (focusChange == 1) {
      FeedbackResponse playerControl = this.player.k;
      // k may be unassigned, so the volume is set only when it holds an object.
      if (playerControl != null) {
        playerControl.setVolume(0f);
      }
    }

  }
}
