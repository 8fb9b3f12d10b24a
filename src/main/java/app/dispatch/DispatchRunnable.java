/*
 * Carries one payload object and an integer kind so that a single Runnable type can stand for many
 * deferred actions; run() switches on the kind, casts the payload to the type that case expects
 * and acts on it. The kind-specific constructors keep only one of their two arguments. Nothing
 * checks that a payload matches its kind, so a wrong pairing fails with a ClassCastException only
 * when run() executes. Kinds with no case of their own, including 14, fall to the default branch.
 */
package app.dispatch;

import android.content.Context;
import android.media.MediaFormat;

import cn.evvitra.ad.inland.base.q6_2;

import coil3.disk.b_2;

import com.byazt.lsx.j_2;
import com.bririvan.sdk.common.utils.DeviceUtils;
import com.bririvan.sdk.d.c$b;
import com.bririvan.sdk.i.c$a;
import com.google.crypto.tink.internal.t;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.ExoPlaybackException;

import app.utils.CommonUtils;

import cache.CacheDownloader;

import codec.CodecQueue;

import db.AdLogger;

import events.EventCallback;
import events.EventCollector;

import util.Logger;
import util.NetworkConstants;
import util.TaskHandler;

import java.util.PriorityQueue;

import player.AchievementApi;
import player.ActionButtonUpdater;
import player.AffixTag;
import player.PlayerImpl;

import queue.QueueEntry;
import queue.QueueHost;

public final class DispatchRunnable implements Runnable {
  public final Object payload;
  public final int kind;

  
  /**
   * The sender is not stored; kind 6 makes run() deliver msg to its target.
   */
  public DispatchRunnable(final AffixTag sender, final ActionButtonUpdater msg) {
    this.kind = 6;
    this.payload = msg;
  }

  
  /**
   * Only ack is kept and q is dropped; kind 14 has no case, so run() handles ack in the default
   * branch.
   */
  public DispatchRunnable(final t ack, final QueueHost q) {
    this.kind = 14;
    this.payload = ack;
  }

  
  public DispatchRunnable(final Object handler, int id) {
    this.kind = id;
    this.payload = handler;
  }

  @Override
  public final void run() {
	  int id = this.kind;
    Object obj = this.payload;
    switch (id) {
      case 0:
        DeviceUtils.d((DeviceUtils) obj);
        break;
      case 1:
        c$b.a((c$b) obj);
        break;
      case 2:
        com.sigmob.sdk.nova.help.a_2.a((com.sigmob.sdk.nova.help.a_2) obj);
        break;
      case 3:
        // The Context in field b and the receiver in field c_3 are both cast, so the registration
        // must hold those types.
        b_2 registration = (b_2) obj;
        ((Context) registration.b).unregisterReceiver(
            (AchievementApi) registration.c_3);
        break;
      case 4:
        // The play state changes only while the owner is still registered, so a run after the
        // owner is unregistered does nothing.
        AchievementApi helper = (AchievementApi) obj;
        if (helper.owner.registered) {
          helper.listener.player.updatePlayState(3, false);
        }
        break;
      case 5:
        // A fresh audio session id is stored on the holder first, then a task built from the
        // holder and that id is posted to the holder's handler.
        PlayerImpl player = (PlayerImpl) obj;
        v4.AudioSessionHolder analytics =
            player.audioSessionHolder;
        Context c =
            player.context;
        int value = NetworkConstants.value;
        Integer ordinal =
            (Integer)
                (analytics.audioSessionId =
                    CommonUtils.getAudioManager(c)
                        .generateAudioSessionId());
        ((TaskHandler) analytics.handler)
            .post(
                new androidx.browser.trusted.c(
                    24,
                    analytics,
                    ordinal));
        break;
      case 6:
        // The finally marks the message processed even if the handler throws; an
        // ExoPlaybackException is logged and rethrown unchecked because run() cannot declare it.
        try {
          ActionButtonUpdater msg = (ActionButtonUpdater) obj;
          // Empty block: only acquires and releases the message's monitor.
          synchronized (msg) {}
          try {
            msg.target.handleMessage(msg.type, msg.content);
          } finally {
            msg.markProcessed(true);
          }
        } catch (ExoPlaybackException e) {
          Logger.log(
              "ExoPlayerImplInternal",
              "Unexpected error delivering message on external thread.",
              e);
          throw new RuntimeException(e);
        }
        break;
      case 7:
        EventCollector collector = (EventCollector) obj;
        collector.sendEvent(collector.currentEventTime(), 1028, new EventCallback(13));
        collector.listeners.release();
        break;
      case 8:
        q6_2.a((q6_2) obj);
        break;
      case 9:
        c$a.a((c$a) obj);
        break;
      case 10:
        com.bririvan.sdk.k.c$a.a((com.bririvan.sdk.k.c$a) obj);
        break;
      case 11:
        // Under the codec lock and unless shut down, each run decrements pendingCount. From 1 it
        // reaches 0 and the queued indices, buffer infos and formats are flushed. From 0 it
        // reaches -1 and an IllegalStateException is stored as pendingError. From 3 it only drops
        // to 2.
        CodecQueue codec = (CodecQueue) obj;
        synchronized (codec.lock) {
          if (!codec.shutDown) {
            long remaining = codec.pendingCount - 1;
            codec.pendingCount = remaining;
            if (remaining <= 0) {
              if (remaining < 0) {
                IllegalStateException failure = new IllegalStateException();
                synchronized (codec.lock) {
                  codec.pendingError = failure;
                }
              } else {
                // The last queued format becomes currentFormat before the list is cleared, so the
                // flush keeps it.
                if (!codec.formats.isEmpty()) {
                  codec.currentFormat = (MediaFormat) codec.formats.getLast();
                }
                codec.inputIndices.clear();
                codec.outputIndices.clear();
                codec.bufferInfos.clear();
                codec.formats.clear();
              }
            }
          }
        }
        break;
      case 12:
        // Errors from cancel() are logged, not rethrown, so they do not escape run().
        CacheDownloader downloader = (CacheDownloader) obj;
        try {
          downloader.cancel();
        } catch (Exception e) {
          AdLogger.log(
              "IdleCacheDownloader", "cancel downloader error", e);
        }
        break;
      case 13:
        com.byazt.lsx.a_2.a((j_2) obj);
        break;
      default:
        // Under the lock in field a, the head of the priority queue in f is removed only when
        // e(null) returns true.
        t ackq = (t) obj;
        synchronized (ackq.a) {
          if (ackq
              .e(null)) {
            ((PriorityQueue) ackq.f).poll();
            if (!((PriorityQueue) ackq.f).isEmpty()) {
              ((QueueEntry) ((PriorityQueue) ackq.f).peek()).getClass();
              ((com.google.gson.internal.b_2) ackq.b).getClass();
              new com.czhj.sdk.common.b_2(null, 9);
              throw null;
            }
          }
        }
    }
  }
}
