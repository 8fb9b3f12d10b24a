// Stand-in for the ad SDK's queued tracking event: a tracking URL, its kind, header, time and the material's due time.
package cn.evvitra.ad.inland.base;

public class AdxEvent {
    public final String url, apiType, urlHeader;
    public final long eventTime;
    /** Seconds since the epoch after which the material is expired; 0 or less never expires. */
    public long dueTimeStamp;

    public AdxEvent(String url, String apiType, String urlHeader, long eventTime) {
        this.url = url;
        this.apiType = apiType;
        this.urlHeader = urlHeader;
        this.eventTime = eventTime;
    }
}
