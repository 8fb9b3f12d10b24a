// Stand-in for Kuaishou's commercial-logger LogDataHelper: checks an event payload before it is logged.
package com.kwai.adclient.kscommerciallogger;

import org.json.JSONObject;

final class LogDataHelper {
    static boolean inspect(JSONObject data) {
        return data != null && data.length() > 0;
    }
}
