// Stand-in for the ad SDK's deeplink check: whether some installed app opens the link.
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class DeeplinkUtil {
    public static boolean canOpen(Context context, String deeplink) {
        if (context == null || TextUtils.isEmpty(deeplink)) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
