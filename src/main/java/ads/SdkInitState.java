package ads;

import android.content.Context;
import android.text.TextUtils;

import mediation.baidu.BaiduBridgeAdapter;

/**
 * The Baidu init adapter of the mediation bridge: whether Baidu has been set up, with the app id
 * (Baidu's app sid) it was set up for.
 */
public class SdkInitState extends BaiduBridgeAdapter {
    public boolean initialized;
    public String appSid;

    /** Baidu needs its app id; with one it is ready. */
    public boolean initSdk(Context context, String appKey, String sdkKey, Object closeShake) {
        // The key is kept even when empty, but only a non-empty one counts as set up. initialized
        // is left untouched.
        appSid = appKey;
        return !TextUtils.isEmpty(appKey);
    }

    /** Baidu reads its settings on each request, so a refreshed config needs nothing more. */
    public void refresh() {
    }
}
