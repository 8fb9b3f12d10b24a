// Stand-in for Umeng union's UrlBuilder: adds the event type and the ad's report params to a tracking url.
package com.umeng.union.internal;

import android.net.Uri;
import java.util.Iterator;
import org.json.JSONObject;

public final class UrlBuilder {
    public static String build(int evtType, String url, ReportListener listener) {
        Uri.Builder b = Uri.parse(url).buildUpon().appendQueryParameter("evt", String.valueOf(evtType));
        JSONObject p = listener != null ? listener.getReportParams() : null;
        if (p != null) {
            for (Iterator<String> it = p.keys(); it.hasNext(); ) {
                String k = it.next();
                b.appendQueryParameter(k, p.optString(k));
            }
        }
        return b.build().toString();
    }
}
