/*
 * Builds the log line for a successful feed ad request when invoked. It reads the unit id from the
 * config and measures the time since requestStartMs. If the ad's mediation manager can be
 * obtained, it adds the show, best and multi-bidding eCPM values and a bracketed list built from
 * the load info entries. Each of these values is read through WordDetailGroMoreFeedAdLoader by
 * method name.
 */
package braneno.app.ui.feature_word_detail;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.ArrayList;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

import util.ComposeNodeHelper;

public final class AdLoadedMessage implements Function0 {
    public final FeedAdConfig config;

    public final long requestStartMs;

    public final WordDetailGroMoreFeedAdLoader helper;

    public final TTNativeExpressAd expressAd;

    public AdLoadedMessage(FeedAdConfig config, long requestStartMs, WordDetailGroMoreFeedAdLoader helper, TTNativeExpressAd expressAd) {
        this.config = config;
        this.requestStartMs = requestStartMs;
        this.helper = helper;
        this.expressAd = expressAd;
    }

    @Override
    public final Object invoke() {
        String unitId = this.config.feedId;
        // Elapsed time is taken when invoke runs, so it covers the wait until this message is
        // built; for example, a start of 1000 and a clock of 1250 give 250.
        long costMs = System.currentTimeMillis() - requestStartMs;
        TTNativeExpressAd ad = expressAd;
        WordDetailGroMoreFeedAdLoader loader = WordDetailGroMoreFeedAdLoader.INSTANCE;
        // getClass() on the helper throws NullPointerException if the helper is null, before any
        // mediation data is read.
        this.helper.getClass();
        Object result;
        // Any Throwable from getMediationManager is captured as a failed Result instead of
        // escaping, and the next step turns that failure into a null manager.
        try {
            result = Result.constructor_impl(ad.getMediationManager());
        } catch (Throwable e) {
            result = Result.constructor_impl(ResultKt.createFailure(e));
        }

        MediationNativeManager manager = (MediationNativeManager) (Result.isFailure_impl(result) ? null : result);
        String managerText;
        if (manager == null) {
            managerText = "mediation=null";
        } else {
            String showText = WordDetailGroMoreFeedAdLoader.describeAd(
                WordDetailGroMoreFeedAdLoader.callNoArgMethod(manager, "getShowEcpm"), "show");
            String bestText = WordDetailGroMoreFeedAdLoader.describeAd(
                WordDetailGroMoreFeedAdLoader.callNoArgMethod(manager, "getBestEcpm"), "best");
            String multiText = WordDetailGroMoreFeedAdLoader.describeAd(
                WordDetailGroMoreFeedAdLoader.callNoArgMethod(manager, "getMultiBiddingEcpm"), "multi");
            Object loadInfo = WordDetailGroMoreFeedAdLoader.callNoArgMethod(manager, "getAdLoadInfo");
            Iterable loadInfoItems;
            // Load info that is absent or is not an Iterable is reported as an empty list,
            // loadInfo=[].
            if (loadInfo instanceof Iterable) {
                loadInfoItems = (Iterable) loadInfo;
            } else {
                loadInfoItems = null;
            }

            String loadInfoText;
            if (loadInfoItems == null) {
                loadInfoText = "loadInfo=[]";
            } else {
                ArrayList<String> items = new ArrayList<>();
                for (Object info : loadInfoItems) {
                    String itemText;
                    // Null entries produce no text and are left out of the list.
                    if (info == null) {
                        itemText = null;
                    } else {
                        // Each entry's ad network name, rit, ad type, error code and message are
                        // read as strings by getter name.
                        String adn = WordDetailGroMoreFeedAdLoader.readStringProperty(info, "getAdnName");
                        String rit = WordDetailGroMoreFeedAdLoader.readStringProperty(info, "getMediationRit");
                        String adType = WordDetailGroMoreFeedAdLoader.readStringProperty(info, "getAdType");
                        String errCode = WordDetailGroMoreFeedAdLoader.readStringProperty(info, "getErrCode");
                        String errMsg = WordDetailGroMoreFeedAdLoader.readStringProperty(info, "getErrMsg");
                        StringBuilder builder = androidx.core.content.b_2.w("{adn=", adn, ",rit=", rit, ",type=");
                        androidx.core.content.b_2.D(builder, adType, ",code=", errCode, ",msg=");
                        itemText = ComposeNodeHelper.appendAndGet(builder, errMsg, "}");
                    }

                    if (itemText != null) {
                        items.add(itemText);
                    }
                }

                String joined = kotlin.collections.r.V(items, ",", null, null, null, 62);
                // The joined entries are wrapped as loadInfo=[...].
                loadInfoText = ComposeNodeHelper.concat("loadInfo=[", joined, "]");
            }

            String[] parts = new String[]{showText, bestText, multiText, loadInfoText};
            managerText = kotlin.collections.r.V((Iterable) kotlin.collections.p.x(parts), " ", null, null, null, 62);
        }

        // The result reads Word detail feed ad request success unitId=<id> durationMs=<ms>, then a
        // space and the mediation text; for example, unitId=u1 durationMs=250 mediation=null when
        // no manager was obtained.
        return ComposeNodeHelper.appendAndGet(new StringBuilder("Word detail feed ad request success unitId=").append(unitId)
                .append(" durationMs=").append(costMs), " ", managerText);
    }
}
