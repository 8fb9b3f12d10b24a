package web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Tells the app's own receivers of an interstitial's event: a broadcast with the event as its
 * action and the ad's broadcast id.
 */
public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(Context context, String action, Bundle extras, Long broadcastId) {
        // setPackage keeps the broadcast inside this app, so other apps' receivers never get it.
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Put after the extras, so this id replaces any "broadcastIdentifier" the extras carried.
        intent.putExtra("broadcastIdentifier", broadcastId.longValue());
        context.sendBroadcast(intent);
    }
}
