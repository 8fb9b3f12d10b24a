/*
 * Holds one lazily created logger whose settings arrive through init. Until init runs, both flags
 * are false and no reporter is set, so report prepares nothing and logs nothing. After init,
 * report runs prepareEvent, which reads the event's fields only when config is set, then hands the
 * event's tag and its string form to the reporter's log method.
 */
package com.kwai.adclient.kscommerciallogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.adclient.kscommerciallogger.api.AchievementApi;
import com.kwai.adclient.kscommerciallogger.api.AdsRuntimeConfig;
import com.kwai.adclient.kscommerciallogger.model.CommercialLogEvent;

import org.json.JSONObject;

public final class KsCommercialLogger {

    private AchievementApi config;
    private AdsRuntimeConfig reporter;
    private JSONObject extras;
    private boolean isDebug;
    private boolean enabled;

    public static final class InstanceHolder {
        private static KsCommercialLogger instance;

        /**
         * Creates the logger on the first call and returns that same object on every later one.
         */
        public static KsCommercialLogger getInstance() {
            if (instance == null) {
                instance = new KsCommercialLogger((byte) 0);
            }
            return instance;
        }
    }

    // Lets the holder reach the private constructor.
    public KsCommercialLogger(byte marker) {
        this();
    }

    private KsCommercialLogger() {
        isDebug = false;
        enabled = false;
    }

    public final void init(@NonNull AchievementApi config,
        @NonNull AdsRuntimeConfig reporter,
        @Nullable JSONObject extras,
        boolean isDebug, boolean enabled) {
        this.config = config;
        this.reporter = reporter;
        this.extras = extras;
        this.isDebug = isDebug;
        this.enabled = enabled;
    }

    /**
     * A null event is skipped; a non-null one is still passed through prepareEvent even when no
     * reporter is set yet.
     */
    public final void report(CommercialLogEvent commercialLogData) {
        if (commercialLogData != null) {
            prepareEvent(commercialLogData);
            AdsRuntimeConfig reporter = this.reporter;
            if (reporter != null) {
                reporter.log(commercialLogData.getTag(), commercialLogData.toString());
            }
        }
    }

    public static KsCommercialLogger getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Does nothing before init because config is null then; afterwards it passes the message and
     * extra data to LogDataHelper.inspect.
     */
    private void prepareEvent(@NonNull CommercialLogEvent event) {
        String appId = null;
        String productName = null;
        if (config != null) {
            if (event.getCategory() != null) {
                appId = event.getCategory().value;
            }
            if (event.getEventType() != null) {
                productName = event.getEventType().getValue();
            }
            event.getEventId();
            LogDataHelper.inspect(event.getMessage());
            LogDataHelper.inspect(event.getExtraData());
        }
    }

    public final JSONObject getExtras() {
        return this.extras;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isDebug() {
        return this.isDebug;
    }
}
