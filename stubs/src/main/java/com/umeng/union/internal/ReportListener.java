// Stand-in for Umeng union's ReportListener: the ad whose tracking events are reported.
package com.umeng.union.internal;

import org.json.JSONObject;

public interface ReportListener {
    JSONObject getReportParams();
}
