/*
 * Holds the fields of one ad request and names its type "AdRequest", which the inherited toString
 * uses to pick the Gson instance for JSON output.
 */
package admodel;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class AdRequestInfo extends JsonSerializable {
    public String requestId;
    public String sessionId;
    public ArrayList monitorUrls;
    public ConcurrentHashMap extras;
    public String adUnitId;
    public String adType;
    public String placementId;

    @Override
    public final String getTypeName() {
        return "AdRequest";
    }
}
