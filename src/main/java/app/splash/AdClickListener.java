/*
 * Routes clicks from several ad components through one listener. The constructor stores a target
 * object and an integer mode, and onClick casts the target to the type that mode expects before
 * acting on it. The modes cover ending a splash countdown early, the xout submission flows for
 * reward styles and banners, the confirm and cancel buttons of player close dialogs, and opening
 * the ad-choices privacy dialog through XTranspantActivity. Some paths leave their result in
 * static fields of XTranspantActivity (Q and R) instead of returning anything.
 */
package app.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.google.common.reflect.y;
import com.xiaomi.xout.XTranspantActivity;
import com.zeus.gmc.sdk.mobileads.columbus.R;
import com.zeus.gmc.sdk.mobileads.columbus.ad.PrivacyIconView;
import com.zeus.gmc.sdk.mobileads.columbus.ad.bannerad.BannerAdView;
import com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad.ColumbusActivity;
import com.zeus.gmc.sdk.mobileads.columbus.ad.splashad.SplashAdRenderer;
import com.zeus.gmc.sdk.mobileads.columbus.ad.videoads.VideoAdEvent;
import com.zeus.gmc.sdk.mobileads.columbus.ad.videoads.player.ccoc2oic;
import com.zeus.gmc.sdk.mobileads.columbus.internal.player.coo2iico;
import com.zeus.gmc.sdk.mobileads.columbus.internal.interstitial.cco22;
import media.cache.XoutTask;
import app.config2.SdkConfigHolder;
import ads.dynamic.AdDelegate;
import reward.style.BaseRewardStyle;
import reward.style.AdCtaView;
import video.VideoTrackListener;
import dialog.PlayerCloseDialog;
import app.cache.CloseDialogSession;
import handler.MainHandlerHolder;
import constants.ConstantsHolder;

public final class AdClickListener implements View.OnClickListener {

    // Selects which kind of target this listener handles.
    public final int mode;
    /**
     * Must be an instance of the type that the chosen mode casts to in onClick. A mismatch is not
     * caught here; it throws ClassCastException on the first click.
     */
    public final Object target;

    /**
     * Nothing is validated. Any mode outside 0 to 7, including a negative one, reaches the default
     * branch and treats target as a ColumbusActivity.
     */
    public AdClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Object obj = this.target;
        // Every case returns on its own, so no case falls through into the next.
        switch (i) {
            case 0:
                // Mode 0 ends the splash early by calling onFinish directly on the renderer's
                // timer z. For a timer built with the renderer-only constructor, this finishes the
                // app-open activity. If no timer exists yet, the click is ignored.
                SplashCountdownTimer splashCountdownTimer = ((SplashAdRenderer) obj).z;
                if (splashCountdownTimer != null) {
                    splashCountdownTimer.onFinish();
                    return;
                }
                return;
            case 1:
                // Mode 1 handles xout feedback for a reward style. A null context turns the click
                // into a no-op.
                BaseRewardStyle baseRewardStyle = (BaseRewardStyle) obj;
                Context context = baseRewardStyle.context;
                if (context != null) {
                    // The submitted flag stops a repeat submission: a second click only shows a
                    // short toast, since duration 0 is Toast.LENGTH_SHORT.
                    if (baseRewardStyle.submitted) {
                        Toast.makeText(context, context.getString(R.string.columbus_ad_xout_do_not_resubmit), 0).show();
                        return;
                    } else {
                        // Otherwise a new XoutTask holding the style and context goes into the
                        // static XTranspantActivity.Q after the call to t. It replaces any task an
                        // earlier click left there.
                        XTranspantActivity.t(context);
                        XTranspantActivity.Q = new XoutTask(baseRewardStyle, context);
                        return;
                    }
                }
                baseRewardStyle.getClass();
                return;
            case 2:
                PlayerCloseDialog playerCloseDialog = (PlayerCloseDialog) obj;
                // Mode 2 serves the player close dialog. The clicked view's id picks confirm or
                // cancel, and any other id does nothing.
                if (view.getId() == R.id.btn_player_close_confirm) {
                    CloseDialogSession closeDialogSession = playerCloseDialog.session;
                    // Confirm needs a session. Without one, the click does nothing and the dialog
                    // stays open.
                    if (closeDialogSession != null) {
                        AdCtaView adCtaView = (AdCtaView) closeDialogSession.ctaView;
                        String.valueOf(adCtaView.player.getCurrentPosition() / 1000);
                        adCtaView.beginClose();
                        ((ccoc2oic) adCtaView.player).s();
                        adCtaView.onPlayerPaused();
                        // The cancel branch reads closed and skips its player call once closed is
                        // true, so a confirmed close is not undone.
                        adCtaView.closed = true;
                        if (!adCtaView.completed) {
                            int position = adCtaView.position;
                        }
                        adCtaView.finishAd();
                        if (adCtaView.player.getVideoTrackListener() instanceof VideoTrackListener) {
                            ((VideoTrackListener) adCtaView.player.getVideoTrackListener()).getClass();
                            VideoAdEvent.VideoAdEventType eventType = VideoAdEvent.VideoAdEventType.LOADED;
                        }
                        ((PlayerCloseDialog) closeDialogSession.dialog).dismiss();
                        // Both the confirm and the cancel path clear pendingClose, so it is false
                        // once the dialog has been answered either way.
                        adCtaView.pendingClose = false;
                        return;
                    }
                    return;
                } else if (view.getId() == R.id.btn_player_close_cancel) {
                    // Cancel dismisses the dialog first and then restores the view through the
                    // delegate. A null delegate leaves only the dismissal.
                    playerCloseDialog.dismiss();
                    AdDelegate adDelegate = playerCloseDialog.delegate;
                    if (adDelegate != null) {
                        AdCtaView adCtaView2 = (AdCtaView) adDelegate.target;
                        if (!adCtaView2.closed) {
                            ((ccoc2oic) adCtaView2.player).n();
                        }
                        // Cancel also resets position to 0, so the next close request starts from
                        // zero.
                        adCtaView2.pendingClose = false;
                        adCtaView2.position = 0;
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 3:
                coo2iico columbusDialog = (coo2iico) obj;
                // Mode 3 checks the same two button ids for another dialog type. Only cancel has a
                // visible effect: it dismisses the dialog.
                if (view.getId() == R.id.btn_player_close_confirm) {
                    columbusDialog.getClass();
                    return;
                } else if (view.getId() == R.id.btn_player_close_cancel) {
                    columbusDialog.dismiss();
                    columbusDialog.getClass();
                    return;
                } else {
                    return;
                }
            case 4:
                cco22 htmlInterstitialFragment = (cco22) obj;
                com.zeus.gmc.sdk.mobileads.columbus.internal.cco22.coo2iico interstitialViewModel = htmlInterstitialFragment.c_3;
                htmlInterstitialFragment.getContext();
                interstitialViewModel.getClass();
                Handler handler = MainHandlerHolder.mainHandler;
                String str = ConstantsHolder.value;
                return;
            case 5:
                // Mode 5 opens the ad-choices privacy dialog. Nothing happens when the icon's
                // field a is null.
                PrivacyIconView privacyIconView = (PrivacyIconView) obj;
                if (privacyIconView.a != null) {
                    // The localized copy-token label is a format string. It is filled with the
                    // same value that is also sent on its own under the token key.
                    String format = String.format(privacyIconView.getContext().getString(R.string.columbus_ad_choices_copy_token), (String) privacyIconView.a.b);
                    String string = privacyIconView.getContext().getString(R.string.columbus_ad_choices_advertiser_info);
                    String string2 = privacyIconView.getContext().getString(R.string.columbus_ad_choices_privacy_policy);
                    String string3 = privacyIconView.getContext().getString(R.string.columbus_ad_choices_close);
                    Context context2 = privacyIconView.getContext();
                    y adChoices = privacyIconView.a;
                    String str2 = (String) adChoices.b;
                    String str3 = (String) adChoices.c_3;
                    String str4 = (String) adChoices.d;
                    // A null context skips the launch, but the assignment to XTranspantActivity.R
                    // after this block still runs.
                    if (context2 != null) {
                        Intent intent = new Intent(context2, XTranspantActivity.class);
                        Bundle bundle = new Bundle();
                        // Every value travels as a string extra keyed by name, with dialog_type
                        // set to privacy. text_disclaimer is stored as an explicit null.
                        bundle.putString("dialog_type", "privacy");
                        bundle.putString("token", str2);
                        bundle.putString("advertiser_info", str3);
                        bundle.putString("privacy_policy", str4);
                        bundle.putString("text_token", format);
                        bundle.putString("text_advertiser_info", string);
                        bundle.putString("text_privacy_policy", string2);
                        bundle.putString("text_close", string3);
                        bundle.putString("text_disclaimer", null);
                        intent.putExtras(bundle);
                        // This adds FLAG_ACTIVITY_NEW_TASK, so the launch also works when the
                        // view's context is not an Activity.
                        intent.addFlags(268435456);
                        context2.startActivity(intent);
                    }
                    // Stores the icon's field c in a static field of the activity, replacing
                    // whatever an earlier click stored there.
                    XTranspantActivity.R = privacyIconView.c;
                    return;
                }
                return;
            case 6:
                com.zeus.gmc.sdk.mobileads.columbus.internal.c2oc2o.cco22 trackingView = (com.zeus.gmc.sdk.mobileads.columbus.internal.c2oc2o.cco22) obj;
                trackingView.p.getClass();
                return;
            case 7:
                // Mode 7 repeats the mode 1 flow for a banner. If a is null, nothing happens. If e
                // is true, only the toast is shown. Otherwise an SdkConfigHolder built from the
                // banner and the value 20 goes into XTranspantActivity.Q.
                BannerAdView bannerAdView = (BannerAdView) obj;
                Context context3 = bannerAdView.a;
                if (context3 != null) {
                    if (bannerAdView.e) {
                        Toast.makeText(context3, context3.getString(R.string.columbus_ad_xout_do_not_resubmit), 0).show();
                        return;
                    }
                    XTranspantActivity.t(context3);
                    SdkConfigHolder sdkConfigHolder = new SdkConfigHolder(bannerAdView, 20);
                    XTranspantActivity.Q = sdkConfigHolder;
                    return;
                }
                return;
            default:
                // Any mode not listed above lands here and casts target to ColumbusActivity.
                ColumbusActivity columbusActivity = (ColumbusActivity) obj;
                Handler handler2 = MainHandlerHolder.mainHandler;
                String str5 = ConstantsHolder.value;
                columbusActivity.getClass();
                return;
        }
    }
}
