/*
 * Adapts one stored target object to many single-method callback interfaces. Each instance keeps a
 * kind number and a target, and each interface method casts the target to the type it needs and
 * hands the call on to a helper or to the target itself. Only apply and invoke read the kind to
 * pick a branch; every other method depends only on the target's type. An instance is therefore
 * usable only through the interface it was built for, and a wrong target type surfaces as a
 * ClassCastException when the method is called, not at construction.
 */
package androidx.activity.compose;

import analytics.AnalyticsRecorder;
import analytics.EventSnapshot;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.State;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

import bridge.CaptionPayloads;
import bridge.PayloadConsumer;
import bridge.SampleOutput;
import bridge.StreamInfo;

import cache.CacheCoordinator;
import cache.CacheRegistry;

import codec.CodecMimeTypes;
import codec.DecoderInfo;
import codec.DecoderScorer;

import com.dalrilor.fusion.asnp.adn.ad.ad.nativead.render.view.asnp.interaction.ScopeMuteView;
import com.dalrilor.fusion.asnp.adn.ad.ad.nativead.render.view.asnp.render.ScopeVideoView;
import com.bririvan.sdk.ads.ui.RewardVideoPlayActivity$c;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.common.ui.CustomDialog;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.b0;
import com.google.common.collect.m7_2;
import com.google.common.collect.p8_2;
import com.google.common.reflect.y;
import com.sigmob.sdk.base.common.ac_2;
import com.sigmob.sdk.base.common.ad_2;
import com.sigmob.sdk.nova.ui.reward.QuickRewardVideoActivity;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.a0_2;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.c0_2;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.g0_2;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.i0_2;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.n0;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.n_2;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.p;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.u0_2;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import app.dispatch.DispatchRunnable;

import download.DownloadTask;

import items.CollectedItem;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import nativead.ProgressCallback;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

import player.PlayerHolder;

import seek.TimestampConverter;

import support.IterationListener;
import support.ListenerEvent;
import support.NetworkConstants;
import support.ParsableBytes;
import support.ValueConsumer;

import text.CaptionGroup;

import trackselect.SelectionParameters;
import trackselect.TrackInfo;
import trackselect.TrackInfoFactory;

import app.util.AppExecutors;

public final class b_2 implements ActivityResultCallback,
        InputConnectionCompat.OnCommitContentListener,
        SupportSQLiteOpenHelper.Factory,
        ScopeVideoView.e,
        Function,
        ad_2.a_2,
        ac_2,
        com.sigmob.sdk.nova.help.a_2.a_3,
        com.sigmob.sdk.videoAd.l,
        TimestampConverter,
        CustomDialog.onLeftClickListener,
        PayloadConsumer,
        com.bririvan.sdk.h.d.a_2,
        ListenerEvent,
        com.bririvan.sdk.t0.a_2.c,
        IterationListener,
        EventListener.Factory,
        DecoderScorer,
        ValueConsumer,
        TrackInfoFactory,
        SplashScreen.KeepOnScreenCondition {

    /**
     * Kind number. In apply it selects 4 versus any other value, and in invoke it selects 14 to 17
     * versus any other value. The remaining methods ignore it.
     */
    public final int a;

    /**
     * Target that every method casts and delegates to. Its required type depends on which
     * interface method is called and, for apply and invoke, on the kind.
     */
    public final Object b;

    public b_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void a() {
        com.bririvan.sdk.b.c.s((com.bririvan.sdk.b.c) b);
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
        return ((WorkDatabase.Companion) null).a((Context) b, config);
    }

    /**
     * Fixes the kind at 21, which both apply and invoke treat as their default branch, and stores
     * the recorder as the target.
     */
    public b_2(AnalyticsRecorder owner, i0_2 callback) {
        this.a = 21;
        this.b = owner;
    }

    @Override
    public final void a(long time) {
        com.bririvan.sdk.h.a_2.a((DMAdsApi.RTBAdsResponseInfo.Seat.Ad) b, time);
    }

    @Override
    public final EventListener create(Call call) {
        // OkHttp asks the factory for a listener once per Call, so each call gets its own listener
        // built from the stored EventListener and that call.
        return _UtilJvmKt.b((EventListener) b, call);
    }

    @Override
    public final void a(boolean muted) {
        ScopeMuteView.f((ScopeMuteView) b, muted);
    }

    @Override
    public final ImmutableList createTrackInfos(int groupIndex, n0 trackGroup, int[] formatSupport) {
        // The target must be the SelectionParameters that every TrackInfo is built with.
        SelectionParameters parameters = (SelectionParameters) b;
        m7_2 ordering = DefaultTrackSelector.i;
        ImmutableList.Builder builder = ImmutableList.builder();
        // Builds one TrackInfo per track, with trackGroup.a as the bound and formatSupport indexed
        // in step. formatSupport must hold at least that many entries, or the loop throws
        // ArrayIndexOutOfBoundsException. A group with zero tracks yields an empty list.
        for (int i = 0; i < trackGroup.a; i++) {
            builder.add(new TrackInfo(groupIndex, trackGroup, i, parameters, formatSupport[i]));
        }
        return builder.build();
    }

    @Override
    public final void accept(final Object obj) {
        ((ImmutableList.Builder) b).add((CollectedItem) obj);
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.a;
        Object target = b;
        // Kind 4 passes obj to k on the target's b field and returns obj unchanged. Any other kind
        // looks obj up through the target's c field and returns what get returns.
        switch (i) {
            case 4:
                ((com.google.common.cache.u) target).b.k(obj);
                return obj;
            default:
                return ((b0) ((p8_2) ((com.google.common.collect.h) target).c).e).get(obj);
        }
    }

    @Override
    public final long toTargetTime(long timeUs) {
        StreamInfo streamInfo = (StreamInfo) b;
        // Converts microseconds to a sample index as timeUs * sampleRate / 1,000,000, then clamps
        // it with bounds 0 and totalSamples - 1. Example: 2,000,000 us at 44,100 Hz gives 88,200,
        // and with totalSamples 50,000 the upper bound is 49,999.
        return NetworkConstants.clamp(timeUs * streamInfo.sampleRate / 1000000L, 0L, streamInfo.totalSamples - 1L);
    }

    @Override
    public final void consume(long presentationTimeUs, ParsableBytes data) {
        // Payloads go to the SampleOutput array held in the target's c_3 field, which is read
        // afresh on each call.
        CaptionPayloads.consume(presentationTimeUs, data, (SampleOutput[]) ((y) b).c_3);
    }

    @Override
    public int score(Object obj) {
        p format = (p) b;
        DecoderInfo decoderInfo = (DecoderInfo) obj;
        String str = decoderInfo.mimeType;
        // A decoder scores 1 only when two conditions hold. Its MIME type must equal the format's
        // MIME type or the alternative type, and it must report the format as supported with the
        // flag false. Otherwise it scores 0.
        if ((str.equals(format.n) || str.equals(CodecMimeTypes.alternativeMimeType(format))) && decoderInfo.isFormatSupported(format, false)) {
            // Excluded combination: a FLAC format whose F field is 22, on SDK levels below 34,
            // with the decoder named c2.android.flac.decoder. It scores 0 even though it matched
            // above.
            if (Objects.equals(format.n, "audio/flac") && format.F == 22 && NetworkConstants.sdkInt < 34 && decoderInfo.name.equals("c2.android.flac.decoder")) {
                return 0;
            }
            return 1;
        }
        return 0;
    }

    /**
     * Reports download progress to the task's callback; when the task has no callback the event is
     * dropped.
     */
    public void e(long total, long current) {
        DownloadTask downloadTask = (DownloadTask) b;
        ProgressCallback nativeAd = downloadTask.callback;
        if (nativeAd != null) {
            float f = -1.0f;
            // Percent done, left at -1 when the total is unknown (-1) or zero, which also avoids
            // dividing by zero. Example: 1,998 of 2,000 gives 99.9.
            if (total != -1 && total != 0) {
                f = current * 100.0f / total;
            }
            DownloadTask sharedWordPositionStore = (DownloadTask) nativeAd.sharedWordPositionStore;
            CacheCoordinator xoutTask = (CacheCoordinator) nativeAd.coordinator;
            ConcurrentHashMap.KeySetView keys = ((CacheRegistry) xoutTask.registry).cachingKeys;
            String key = (String) nativeAd.key;
            // When the key is in the registry's caching set, every progress event schedules a
            // DispatchRunnable of kind 12 on the urgent executor and completes the key, whatever
            // the percentage.
            if (keys.contains(key)) {
                AppExecutors.urgentExecutor.execute(new DispatchRunnable(sharedWordPositionStore, 12));
                xoutTask.complete(key, sharedWordPositionStore);
            } else if (f >= 99.9f && ((AtomicBoolean) nativeAd.completed).compareAndSet(false, true)) {
                xoutTask.complete(key, sharedWordPositionStore);
            }
        }
    }

    @Override
    public void onIterationFinished(Object obj, n_2 flags) {
        SparseBooleanArray flaggedAnnotations = flags.a;
        AnalyticsRecorder holder = (AnalyticsRecorder) b;
        if (obj != null) {
            throw new ClassCastException();
        } else {
            SparseArray entries = holder.eventSnapshots;
            SparseArray sparseArray = new SparseArray(flaggedAnnotations.size());
            for (int i = 0; i < flaggedAnnotations.size(); i++) {
                int key = flags.a(i);
                EventSnapshot snapshot = (EventSnapshot) entries.get(key);
                snapshot.getClass();
                sparseArray.append(key, snapshot);
            }
            throw null;
        }
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.a;
        Object target = b;
        // Each branch calls one method on the listener passed in as obj, with a value from the
        // target. Kind 14 passes stored metadata, while 15 reads the player's mediaMetadata at
        // call time. Kind 16 passes parameters, 17 a caption group, and any other kind an update
        // object.
        switch (i) {
            case 14:
                a0_2 metadata = (a0_2) target;
                ((g0_2) obj).C(metadata);
                return;
            case 15:
                PlayerHolder holder = (PlayerHolder) target;
                ((g0_2) obj).C(holder.player.mediaMetadata);
                return;
            case 16:
                c0_2 parameters = (c0_2) target;
                ((g0_2) obj).d(parameters);
                return;
            case 17:
                CaptionGroup captionGroup = (CaptionGroup) target;
                ((g0_2) obj).b(captionGroup);
                return;
            default:
                u0_2 update = (u0_2) target;
                ((g0_2) obj).a(update);
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResultRegistryKt.a((State) b, obj);
    }

    @Override
    public final void onAdClick(boolean flag, com.sigmob.sdk.base.a_2 info) {
        com.sigmob.sdk.newInterstitial.i_2.v((com.sigmob.sdk.newInterstitial.i_2) b, flag, info);
    }

    @Override
    public final void onAddExtra(Object obj) {
        com.sigmob.sdk.newInterstitial.f.d(obj, (String) b);
    }

    @Override
    public final void onClick() {
        RewardVideoPlayActivity$c.c((RewardVideoPlayActivity$c) b);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfo, int i, Bundle bundle) {
        return InputConnectionCompat.a((View) b, inputContentInfo, i, bundle);
    }

    @Override
    public final void onTimeout() {
        QuickRewardVideoActivity.o((QuickRewardVideoActivity) b);
    }

    @Override
    public final void onVideoAdRewarded(WindRewardInfo windRewardInfo, String str) {
        WindRewardVideoAd.l((WindRewardVideoAd) b, windRewardInfo, str);
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        final AtomicBoolean atomicBoolean = (AtomicBoolean) b;
        // The splash screen stays up while this returns true. The flag is read afresh on every
        // check, so setting it to false from any thread releases the screen.
        return atomicBoolean.get();
    }
}
