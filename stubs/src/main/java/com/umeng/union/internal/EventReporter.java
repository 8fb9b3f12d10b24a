// Stand-in for Umeng union's EventReporter: logs the outcome of tracking and download events.
package com.umeng.union.internal;

import com.umeng.union.common.UMUnionLog;
import org.json.JSONObject;

public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void reportFailed(ReportListener listener, int evtType, int code, String host) {
        UMUnionLog.b("Report", "evt:", evtType, " failed code:", code, " host:", host);
    }

    public void reportSuccess(ReportListener listener, int evtType, JSONObject extra) {
        UMUnionLog.c("Report", "evt:", evtType, " ok ", extra);
    }
}
