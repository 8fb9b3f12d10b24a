/*
 * Defers one action to run later: the constructor captures a target object and an integer task id,
 * and run() switches on the id, casts the target to the type that id expects and calls the single
 * routine for that id. Most ids hand the target straight to a method defined elsewhere, while ids
 * 10, 11, 12, 16, 21 and 26 carry their logic inline. Ids 10 to 12 coordinate an ExpandController,
 * its ValueAnimator and its AdRefreshHolder owner through a shared state field, and id 26
 * refreshes a NetworkStatus after the observed network type changes. A target whose runtime type
 * does not match its id's cast makes run() throw ClassCastException.
 */
package androidx.compose.material.ripple;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.compose.ui.Actual_androidKt;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.core.util.Consumer;
import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.area.WindowAreaPresentationSessionCallback;
import androidx.window.area.WindowAreaSessionCallback;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;
import androidx.work.ListenableFutureKt;

import ads.Closeables;

import app.pageflip.AdRefreshHolder;
import app.pageflip.ExpandAnimatorListener;
import app.pageflip.ExpandController;

import com.dalrilor.fusion.asnp.adn.ad.ad.nativead.render.view.asnp.prefab.ScopeArcView;
import com.czhj.sdk.common.track.AdTracker;
import com.czhj.sdk.common.utils.ImageManager;
import com.bririvan.sdk.ads.ui.RewardVideoPlayActivity;
import com.bririvan.sdk.b.c$b$a;
import com.bririvan.sdk.b.e$b$a;
import com.google.common.base.x;
import com.google.common.util.concurrent.w;
import com.sigmob.sdk.base.i_2;
import com.sigmob.sdk.base.p;
import com.sigmob.sdk.nova.ui.reward.QuickRewardVideoActivity;
import com.sigmob.windad.Splash.WindSplashAD;
import com.zeus.gmc.sdk.mobileads.columbus.ad.videoads.ui.AutoScaleTextView;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.NetworkTypeObserver;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.ui.PlayerView;
import com.zeus.gmc.sdk.mobileads.layout.pager.g;

import network.NetworkConstants;
import network.NetworkObserverRef;
import networkstatus.NetworkSampleBuffer;
import networkstatus.NetworkStateHolder;
import networkstatus.NetworkStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.logging.Level;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.h1;

// Runnable that runs one of several callbacks on its target, chosen by a_5.
public final class a_2 implements Runnable {

    /**
     * Selects which case of run() executes; it is fixed at construction, so one instance always
     * performs the same action.
     */
    public final int a_5;
    /**
     * Object the chosen case acts on; it is stored untyped and cast only inside run(), so the
     * caller must pair it with the matching id.
     */
    public final Object b_4;

    /**
     * The target comes first and the id second, the reverse of the field order.
     */
    public a_2(Object target, int taskId) {
        this.a_5 = taskId;
        this.b_4 = target;
    }

    @Override
    public final void run() {
        // Both fields are read into locals once, and every case works only on these locals.
        int taskId = this.a_5;
        Object target = this.b_4;

        switch (taskId) {
            case 0:
                // Ids 0 to 9 hand the whole target to a single method and return at once.
                RippleHostView.a((RippleHostView) target);
                return;

            case 1:
                Actual_androidKt.a((Function0) target);
                return;

            case 2:
                AndroidContentCaptureManager.a((AndroidContentCaptureManager) target);
                return;

            case 3:
                TextInputServiceAndroid.a((TextInputServiceAndroid) target);
                return;

            case 4:
                RoomTrackingLiveData$observer$1.a((RoomTrackingLiveData) target);
                return;

            case 5:
                WindowAreaControllerImpl.c((WindowAreaPresentationSessionCallback) target);
                return;

            case 6:
                WindowAreaControllerImpl.b((WindowAreaSessionCallback) target);
                return;

            case 7:
                WindowAreaControllerImpl.RearDisplaySessionConsumer.b((WindowAreaControllerImpl.RearDisplaySessionConsumer) target);
                return;

            case 8:
                ExtensionWindowBackendApi0.a((Consumer) target);
                return;

            case 9:
                ListenableFutureKt.e((h1) target);
                return;

            case 10:
                ExpandAnimatorListener expandAnimatorListener = (ExpandAnimatorListener) target;
                // The controller, its animator and its owner are read up front, so the resume
                // below acts on the animator that existed when the task started, even if cancelAll
                // replaces the field.
                ExpandController controller = expandAnimatorListener.controller;
                ValueAnimator animator = controller.animator;
                AdRefreshHolder owner = controller.owner;

                // With no animator this id does nothing; with one, the owner's status decides the
                // extra step and the animator is resumed in either branch.
                if (animator != null) {
                    if (owner.isSettled()) {
                        controller.cancelAll();
                    } else if (owner.isAnimating()) {
                        // Moves an animating owner to state 2, the same value id 11 sets when it
                        // starts a fresh loop.
                        owner.state = 2;
                    }
                    animator.resume();
                }
                return;

            case 11:
                ExpandController controller2 = (ExpandController) target;
                // Any earlier animator is cancelled before the field is overwritten, so two loops
                // never drive the same listeners at once.
                controller2.cancelAll();
                // Runs from 1.0 down to 0.0 for controller2.duration milliseconds per pass.
                controller2.animator = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
                controller2.animator.setDuration(controller2.duration);
                // Loops until cancelled.
                controller2.animator.setRepeatCount(-1);
                controller2.animator.addListener(controller2.animatorListener);
                controller2.animator.addUpdateListener(controller2.updateListener);
                // The owner is set to state 2 before start() because ValueAnimator.start() may
                // notify listeners straight away, and they should already see the new state.
                controller2.owner.state = 2;
                controller2.animator.start();
                return;

            case 12:
                AdRefreshHolder refreshHolder = (AdRefreshHolder) target;
                g layout = refreshHolder.layout;
                ArrayList items = refreshHolder.items;

                // A running refresh animation is cancelled first so it cannot move the offset
                // after it is reset below.
                ValueAnimator animator2 = refreshHolder.animator;
                if (animator2 != null) {
                    animator2.cancel();
                }

                // Resets the offset to -1, -1 before the direction check.
                refreshHolder.updateOffset(-1.0f, -1.0f);
                boolean reverse = refreshHolder.reverse;

                // State 2 counts as the end of a reverse run and state 1 as the end of a forward
                // run; for example reverse=false with state 1 and an animating holder at index 3
                // moves index to 4 and calls layout.e(4, items).
                if ((reverse && refreshHolder.state == 2) || (!reverse && refreshHolder.state == 1)) {
                    // When the state matches the direction but the holder is not animating, the
                    // layout is left as it is.
                    if (refreshHolder.isAnimating()) {
                        refreshHolder.index++;
                        // An empty item list is always shown as position 0 with an empty list,
                        // whatever the index.
                        if (items.isEmpty()) {
                            layout.e(0, Collections.EMPTY_LIST);
                            return;
                        } else {
                            layout.e(refreshHolder.index, items);
                            return;
                        }
                    }
                } else if (items.isEmpty()) {
                    layout.e(0, Collections.EMPTY_LIST);
                } else {
                    layout.e(refreshHolder.index, items);
                }
                return;

            case 13:
                ScopeArcView.b((ScopeArcView) target);
                return;

            case 14:
                ((AdTracker) target).deleteDB();
                return;

            case 15:
                ((ImageManager.BitmapLoadedListener) target).onBitmapLoadFailed();
                return;

            case 16:
                AutoCloseable closeable = (AutoCloseable) target;
                try {
                    // Any exception from closing stays inside this task instead of escaping run().
                    Closeables.closeSilently(closeable);
                } catch (Exception exception) {
                    // Catching InterruptedException clears the thread's interrupt flag, so it is
                    // set again for code further up the thread.
                    if (exception instanceof InterruptedException) {
                        Thread.currentThread().interrupt();
                    }
                    // Close failures are logged at WARNING and the task then ends normally.
                    w.a.a().log(Level.WARNING, "thrown by close()", exception);
                }
                return;

            case 17:
                i_2.a((i_2) target);
                return;

            case 18:
                p.e((p) target);
                return;

            case 19:
                QuickRewardVideoActivity.r((QuickRewardVideoActivity) target);
                return;

            case 20:
                WindSplashAD.j((WindSplashAD) target);
                return;

            case 21:
                AutoScaleTextView autoScaleTextView = (AutoScaleTextView) target;
                // The static value read here goes unused; only the layout request and the flag
                // reset have an effect.
                int ignored = AutoScaleTextView.j;
                autoScaleTextView.requestLayout();
                // The flag is cleared only after requestLayout() has been queued.
                autoScaleTextView.i = false;
                return;

            case 22:
                RewardVideoPlayActivity.u((RewardVideoPlayActivity) target);
                return;

            case 23:
                c$b$a.a((c$b$a) target);
                return;

            case 24:
                com.bririvan.sdk.b.e.m((com.bririvan.sdk.b.e) target);
                return;

            case 25:
                e$b$a.a((e$b$a) target);
                return;

            case 26:
                // Network type changed: reset the sampled state and report once.
                NetworkObserverRef networkObserverRef = (NetworkObserverRef) target;
                // If the holder reference yields null, nothing is updated and the task returns.
                NetworkStateHolder stateHolder = (NetworkStateHolder) networkObserverRef.holderRef.get();
                if (stateHolder != null) {
                    NetworkTypeObserver observer = networkObserverRef.observer;
                    int currentNetworkType;
                    // The current type is read while holding the observer's lock object c, so it
                    // is not read while another thread is writing it.
                    synchronized (observer.c) {
                        currentNetworkType = observer.d;
                    }

                    NetworkStatus status = stateHolder.status;
                    // Everything below runs while holding the status lock, so the checks, the
                    // sample report and the counter resets happen as one step for other code that
                    // also locks status.
                    synchronized (status) {
                        int lastNetworkType = status.lastNetworkType;
                        // An update runs only when no type was stored yet (0) or forceUpdate is
                        // set, and only when the type differs or no country code exists yet; for
                        // example lastNetworkType 0 and current 2 passes both tests.
                        if ((lastNetworkType == 0 || status.forceUpdate) && (lastNetworkType != currentNetworkType || status.countryCode == null)) {
                            // The new type is stored even for types 0, 1 and 8, which then skip
                            // the country lookup, the sample and the reset.
                            status.lastNetworkType = currentNetworkType;
                            if (currentNetworkType != 1 && currentNetworkType != 0 && currentNetworkType != 8) {
                                // The country code is looked up once and reused on later updates
                                // until it is null again.
                                if (status.countryCode == null) {
                                    Context context = status.context;
                                    int defaultNetwork = NetworkConstants.DEFAULT_NETWORK;

                                    String networkCountryIso;
                                    TelephonyManager telephonyManager;
                                    // Falls back to the default locale's country when there is no
                                    // context, no telephony service or an empty network country
                                    // ISO.
                                    if (context == null || (telephonyManager = (TelephonyManager) context.getSystemService("phone")) == null || TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        networkCountryIso = Locale.getDefault().getCountry();
                                    }
                                    status.countryCode = x.G(networkCountryIso);
                                }

                                status.currentValue = status.computeValue(currentNetworkType);
                                status.clock.getClass();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int elapsedMs = 0;
                                // Elapsed time is measured only after at least one sample;
                                // otherwise it stays 0. The long difference is cast to int.
                                if (status.sampleCount > 0) {
                                    elapsedMs = (int) (elapsedRealtime - status.lastSampleTime);
                                }

                                long bytesTransferred = status.bytesTransferred;
                                long currentValue = status.currentValue;
                                // A sample is reported only if time passed, bytes were moved or
                                // the value changed; with no prior samples, 0 bytes and an
                                // unchanged value the listener is not called.
                                if (elapsedMs != 0 || bytesTransferred != 0 || currentValue != status.lastValue) {
                                    status.lastValue = currentValue;
                                    status.listener.onSample(elapsedMs, bytesTransferred, currentValue);
                                }

                                // The sample window restarts here whether or not a sample was
                                // reported.
                                status.lastSampleTime = elapsedRealtime;
                                status.bytesTransferred = 0L;
                                status.sumDuration = 0L;
                                status.sumBytes = 0L;

                                NetworkSampleBuffer buffer = status.sampleBuffer;
                                // Clearing the buffer and setting index to -1 and count and sum to
                                // 0 make it start empty for the next samples.
                                buffer.samples.clear();
                                buffer.index = -1;
                                buffer.count = 0;
                                buffer.sum = 0;
                            }
                        }
                    }
                    return;
                }
                return;

            case 27:
                com.bririvan.sdk.c0.e.a((com.bririvan.sdk.c0.e) target);
                return;

            case 28:
                // Here the target is a File rather than an object with its own handler.
                com.bririvan.sdk.util.LogUploader.uploadErrorLog((File) target);
                return;

            default:
                ((PlayerView) target).invalidate();
                return;
        }
    }
}
