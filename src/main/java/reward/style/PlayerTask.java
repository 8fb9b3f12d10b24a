/*
 * Runs one player operation chosen by action. Action 0 passes the m field to ccoc2oic.o and then
 * clears it. Action 1 fills the n view's m and n values from its current size. Any other action
 * calls j().
 */
package reward.style;

import com.zeus.gmc.sdk.mobileads.columbus.ad.videoads.player.ccoc2oic;
import com.zeus.gmc.sdk.mobileads.columbus.ad.videoads.player.cicc2iiccc;

public final class PlayerTask implements Runnable {
  public final int action;
  public final ccoc2oic player;

  public PlayerTask(ccoc2oic videoPlayer, int action) {
    this.action = action;
    this.player = videoPlayer;
  }
  @Override
  public final void run() {
      ccoc2oic playerComponent = this.player;
    switch (action) {
      case 0:
        ccoc2oic.o(playerComponent.m);
        playerComponent.m = null;
        break;
      case 1:
        cicc2iiccc sizeProviderImpl = ((cicc2iiccc) playerComponent.n);
        // The size is captured only while either stored value is zero; once both are set, they are
        // kept.
        if (sizeProviderImpl.m == 0 || sizeProviderImpl.n == 0) {
          sizeProviderImpl.m = sizeProviderImpl.getWidth();
          sizeProviderImpl.n = sizeProviderImpl.getHeight();
        }
        break;
      default:
        int stateFlag = ccoc2oic.E;
        playerComponent.j();
    }
  }
}
