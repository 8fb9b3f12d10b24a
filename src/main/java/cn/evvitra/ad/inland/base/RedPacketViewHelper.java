/*
 * Shows and tears down the red packet rain view that lives in an ImageAdHolder. startRain and
 * stopRain only post work to the holder's container, so the visibility changes and view removal
 * run later on the container's UI thread. Hiding stops the state, detaches the view and clears
 * rainView, renderer and shown, leaving the holder with no rain view.
 */
package cn.evvitra.ad.inland.base;

import android.view.View;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public final class RedPacketViewHelper implements TextureViewCanvasRenderer.RedPacketListener {

    public final ImageAdHolder redPacketView;

    public final void startRain() {
        try {
            // Without a container there is nothing to post to, so the call does nothing.
            if (redPacketView.container == null) return;
            redPacketView.container.post(() -> doShow());
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    public final void stopRain() {
        try {
            if (redPacketView.rainView != null
                    && redPacketView.container != null) {
                redPacketView.container.post(() -> doHide());
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    public RedPacketViewHelper(ImageAdHolder imageAdHolder) {
        redPacketView = imageAdHolder;
    }

    private void doShow() {
        try {
            // Both the view and its state are checked again when the posted task runs, because a
            // hide may have run in between.
            if (redPacketView.rainView != null && redPacketView.state != null) {
                redPacketView.rainView.setVisibility(View.VISIBLE);
                LogEvvitra.e("mRedPacketViewHelper   startRain ----:");
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    private void doHide() {
        try {
            if (redPacketView.state != null) {
                redPacketView.state.stop();
            }
            if (redPacketView.rainView != null) {
                redPacketView.rainView.setVisibility(View.GONE);
                redPacketView.rainView.setSurfaceTextureListener(null);
                // The texture listener is cleared before removal and the fields are nulled after
                // it, so any show posted later finds no view and does nothing.
                redPacketView.container.removeView(redPacketView.rainView);
                redPacketView.rainView = null;
                redPacketView.renderer = null;
                redPacketView.shown = false;
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
