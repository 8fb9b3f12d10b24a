/*
 * Resolves an ad's landing page URL and opens it, then closes the loading activity. In mode 0 it
 * requests the URL with OkHttp, taking any redirect response's Location for up to 8 requests and
 * logging each hop into a JSON object keyed by request count. It then passes the final URL with
 * the configured target package to AdsRuntimeConfig.jumpToUrl and tracks success or failure with
 * the time elapsed since activity.f. Every other mode jumps straight to the unresolved URL.
 */
package app.ad.jump;

import android.content.Context;
import android.text.TextUtils;

import com.zeus.gmc.sdk.mobileads.msa.adjump.AdJumperLoadingActivity;
import com.zeus.gmc.sdk.mobileads.msa.adjump.common.AdInfoBean;

import app.jump.JumpConfig;
import app.task.JumpTask;
import app.task.RequestDecorator;
import app.utils.CommonUtils;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityJumpTask extends JumpTask {

    public final AdJumperLoadingActivity activity;
    public final int mode;

    public ActivityJumpTask(AdJumperLoadingActivity activity, int mode) {
        super("AdJumperLoadingActivity", mode == 1 ? "startSafeGuard" : "jump302 use okhttp", 0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void runTask() {
        switch (this.mode) {
            case 0: {
                AdJumperLoadingActivity activity = this.activity;
                Context applicationContext = activity.getApplicationContext();
                AdInfoBean adInfoBean = activity.b;
                JumpConfig jumpConfig = this.activity.d_3;
                OkHttpClient okHttpClient = new OkHttpClient();

                String landingPageUrl = adInfoBean.getLandingPageUrl();
                JSONObject jSONObject = new JSONObject();

                try {
                    jSONObject.put("0", landingPageUrl);
                } catch (JSONException e) {
                    CommonUtils.logError("UrlOkHttpParser", "Put jumpDetail exception", e);
                }

                // Counts requests made: key "0" holds the original URL and key "n" the Location
                // returned by the nth request.
                int i = 0;

                // follow at most 8 redirects
                do {
                    // A chain still redirecting after 8 requests clears the URL, so no jump is
                    // made and the empty-URL message is logged instead.
                    if (i >= 8) {
                        landingPageUrl = null;
                        break;
                    }

                    i = i + 1;

                    try {
                        // A URL without an http or https scheme is final and used as is; an empty
                        // or missing one goes on to the request, whose failure lands in the catch
                        // and clears the URL.
                        if (!TextUtils.isEmpty(landingPageUrl) && !landingPageUrl.startsWith("http")) {
                            break;
                        }

                        Request.Builder builder = RequestDecorator.decorate(applicationContext, (new Request.Builder()).url(landingPageUrl));
                        Call newCall = okHttpClient.newCall(builder.build());
                        Response execute = newCall.execute();
                        // The default client already follows http(s) redirects itself, so a 3xx
                        // mostly reaches here when OkHttp declines it, such as a Location with
                        // another scheme, which the next pass then stops on.
                        if (execute.isRedirect()) {
                            landingPageUrl = execute.header("Location");
                            execute.close();
                            jSONObject.put(String.valueOf(i), landingPageUrl);
                            newCall.cancel();
                        } else {
                            // The request of the final response carries the URL after OkHttp's own
                            // redirects, not necessarily the one sent.
                            landingPageUrl = execute.request().url().toString();
                            execute.close();
                            break;
                        }
                    } catch (Exception e) {
                        CommonUtils.logError("UrlOkHttpParser", "getRedirect e : ", e);
                        landingPageUrl = null;
                        break;
                    }
                } while (true);

                if (TextUtils.isEmpty(landingPageUrl)) {
                    CommonUtils.logLongMessage("AdJumperLoadingActivity", "Final url is empty ! Maybe get exception when redirect.");

                } else {
                    try {
                        String str = jumpConfig.targetPackage;
                        String jumpError = AdsRuntimeConfig.jumpToUrl(applicationContext, landingPageUrl, str);
                        if (TextUtils.isEmpty(jumpError)) {
                            AdsRuntimeConfig.track(2, System.currentTimeMillis() - activity.f, applicationContext, adInfoBean, "JUMP_SUCCESS", null);
                        } else {
                            AdsRuntimeConfig.track(-1, System.currentTimeMillis() - activity.f, applicationContext, adInfoBean, "JUMP_FAIL", jumpError);
                        }
                    } catch (Exception e3) {
                        CommonUtils.logError("AdJumperLoadingActivity", "onGetGooglePlayUrlFinished e : ", e3);
                    }
                }

                // Runs whether the jump succeeded, failed, threw or was skipped.
                activity.finish();
                break;
            }
            default: {
                // Finishes before jumping and records no tracking event.
                this.activity.finish();
                Context applicationContext = this.activity.getApplicationContext();
                AdInfoBean adInfoBean = this.activity.b;
                String landingPageUrl = adInfoBean.getLandingPageUrl();
                String str = this.activity.d_3.targetPackage;
                AdsRuntimeConfig.jumpToUrl(applicationContext, landingPageUrl, str);
                break;
            }
        }
    }
}
