/*
 * Resolves an ad's landing page by following its redirects over HttpURLConnection, opens the
 * resulting URL, and records whether the jump worked. runTask uses one string for two outcomes:
 * either the final URL, or a message starting with "Error:". A failed resolution is tracked as
 * JUMP_FAIL and ends the loading activity at once. Otherwise the URL is handed to
 * AdsRuntimeConfig.jumpToUrl with the configured target package, and its return value selects
 * JUMP_SUCCESS or JUMP_FAIL. The activity is finished on every path.
 */
package app.ad.jump;

import android.content.Context;
import android.text.TextUtils;

import com.zeus.gmc.sdk.mobileads.msa.adjump.AdJumperLoadingActivity;
import com.zeus.gmc.sdk.mobileads.msa.adjump.common.AdInfoBean;

import app.io.IoUtils;
import app.jump.JumpConfig;
import app.task.HttpURLConnectionJumper;
import app.task.JumpTask;
import app.utils.CommonUtils;

public final class HttpUrlConnectionJumpTask
        extends JumpTask {
    public final AdJumperLoadingActivity activity;
    public final Context context;
    public final AdInfoBean bean;
    public final JumpConfig jumpConfig;

    public HttpUrlConnectionJumpTask(Context context, AdJumperLoadingActivity activity,
                                AdInfoBean adInfoBean, JumpConfig activityJumpConfig) {
        super("AdJumperLoadingActivity", "jump302 use httpUrlConnection", 0);

        this.activity = activity;
        this.context = context;
        this.bean = adInfoBean;
        this.jumpConfig = activityJumpConfig;
    }

    @Override
    public final void runTask() {
        HttpURLConnectionJumper httpURLConnectionJumper = new HttpURLConnectionJumper(this.bean);

        String errorMessage = "";

        // The ad info is read back from the jumper rather than from this.bean, and a null there is
        // turned into an error message instead of an exception.
        AdInfoBean adInfoBean = (AdInfoBean) httpURLConnectionJumper.adInfo;
        if (adInfoBean == null) {
            CommonUtils.logLongMessage("UrlHttpUrlConnectionParser", "request.getAdInfo() is null");
            errorMessage = "Error:request.getAdInfo() is null";

        } else if (!TextUtils.isEmpty(adInfoBean.getLandingPageUrl())) {
            try {
                String landingPageUrl = adInfoBean.getLandingPageUrl();
                // Any exception while following redirects becomes an "Error:"-prefixed message, so
                // the check below treats it as a failure.
                String finalUrl =
                        IoUtils.followRedirects(landingPageUrl, httpURLConnectionJumper);
                errorMessage = finalUrl;

            } catch (Exception e) {
                CommonUtils.logLongMessage("UrlHttpUrlConnectionParser", "fail error, exception:" + e.getMessage());
                errorMessage = androidx.core.content.b_2.k(e, new StringBuilder("Error:"));
            }

        } else {
            CommonUtils.logLongMessage("UrlHttpUrlConnectionParser", "getLandingPageUrl is empty");
            errorMessage = "Error:getLandingPageUrl is empty";
        }

        // Only an "Error:" prefix marks failure; any other value is used as the resolved URL.
        if (!TextUtils.isEmpty(errorMessage) && errorMessage.startsWith("Error:")) {
            AdsRuntimeConfig.track(-1, System.currentTimeMillis() - this.activity.f, this.context, this.bean, "JUMP_FAIL", errorMessage);
            this.activity.finish();
            return;
        }

        String redirectPkg = jumpConfig.targetPackage;
        // An empty result from jumpToUrl counts as success; any other text is tracked as the
        // failure reason.
        String trackErrorMsg = AdsRuntimeConfig.jumpToUrl(this.context, errorMessage, redirectPkg);
        if (TextUtils.isEmpty(trackErrorMsg)) {
            // Success is tracked with jump type 2, failures with -1.
            AdsRuntimeConfig.track(2, System.currentTimeMillis() - this.activity.f, this.context, this.bean, "JUMP_SUCCESS", null);
        } else {
            AdsRuntimeConfig.track(-1, System.currentTimeMillis() - this.activity.f, this.context, this.bean, "JUMP_FAIL", trackErrorMsg);
        }

        this.activity.finish();
    }
}
