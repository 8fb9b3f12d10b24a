// Stand-in for the ad SDK's web page activity: opens the page's URL in the browser.
package cn.evvitra.ad.inland.ad.view.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class EvviTraWebViewActivity extends Activity {
    public static void start(Context context, int type, String url, String title, String adId, String extra, Object listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
