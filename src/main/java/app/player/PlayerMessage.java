/*
 * Delivers a message to the player's playback thread. send may run only once. It posts the message
 * to the player's handler as what 14, or logs and calls markProcessed at once if the player is
 * released or its playback thread is dead. markProcessed wakes every thread waiting on this
 * message's monitor.
 */
package app.player;

import android.os.Looper;

import util.PlayerUtil;

public final class PlayerMessage {
    public final MessageSender player;
    public final Looper looper;
    public final MiniGameProgress target;
    public boolean sent;
    public Object payload;
    public int index;


    public PlayerMessage(MessageSender messageSender, MiniGameProgress miniGameProgress,
                         com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.m0_2 timeline, int itemIndex, Looper looper) {
        this.player = messageSender;
        this.target = miniGameProgress;
        this.looper = looper;
    }

    public final synchronized void markProcessed(boolean isDelivered) {
        this.notifyAll();
    }

    public final void send() {
        PlayerUtil.checkState(!this.sent);
        this.sent = true;
        // The player must be an AffixTag; holding its lock keeps the release check and the post
        // together.
        AffixTag exoPlayerImplInternal = (AffixTag) this.player;
        synchronized (exoPlayerImplInternal) {
            if (exoPlayerImplInternal.released || !exoPlayerImplInternal.playbackLooper.getThread().isAlive()) {
                PlayerUtil.log("ExoPlayerImplInternal", "Ignoring messages sent after release.");
                markProcessed(false);
            } else {
                exoPlayerImplInternal.handler.obtainMessage(14, this).sendToTarget();
            }
        }
    }
}
