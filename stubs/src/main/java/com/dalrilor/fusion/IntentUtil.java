// Stand-in for the fusion SDK's intent helper: whether some activity opens a URL.
package com.dalrilor.fusion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class IntentUtil {
    public static boolean canHandleUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
