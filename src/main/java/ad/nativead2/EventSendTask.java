package ad.nativead2;

import adevents.AdEvent;

import app.ad.nativead.BaseNativeAd;
import app.utils.TrackUtils;

import stats.AdRequestInfo;

/**
 * Reports one event of a native ad (kind 1) through TrackUtils: the event's type code as its
 * name, the ad's tag as its config key, with the request's time, cost and error.
 */
public final class EventSendTask implements Runnable {
    public final int kind;
    public final BaseNativeAd ad;
    public final AdRequestInfo info;
    public final event.AdEvent event;

    public EventSendTask(int kind, BaseNativeAd ad, AdRequestInfo info, event.AdEvent event) {
        this.kind = kind;
        this.ad = ad;
        this.info = info;
        this.event = event;
    }

    @Override
    public void run() {
        // The event's type number becomes the name, e.g. type 3 is sent as "3".
        AdEvent entry = new AdEvent(String.valueOf(event.type), ad.getAdTagId());
        entry.tagId = ad.tagId;
        // Without request info only the name and tag ids are sent.
        if (info != null) {
            entry.requestTime = info.startTime;
            entry.fillCost = info.costMillis;
            entry.errorCode = info.errorCode;
            entry.reason = info.errorMessage;
        }
        // Sent with the ad's own context.
        TrackUtils.trackAdEvent(ad.context, entry);
    }
}
