// Stand-in for Kuaishou's CommercialLogEvent: a tagged log event with category, type, id and payload.
package com.kwai.adclient.kscommerciallogger.model;

import org.json.JSONObject;

public class CommercialLogEvent {
    public static class Category {
        public final String value;

        public Category(String value) {
            this.value = value;
        }
    }

    public static class EventType {
        private final String value;

        public EventType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private final String tag;
    private final Category category;
    private final EventType eventType;
    private final String eventId;
    private final JSONObject message;
    private final JSONObject extraData;

    public CommercialLogEvent(String tag, Category category, EventType eventType, String eventId, JSONObject message, JSONObject extraData) {
        this.tag = tag;
        this.category = category;
        this.eventType = eventType;
        this.eventId = eventId;
        this.message = message;
        this.extraData = extraData;
    }

    public String getTag() { return tag; }
    public Category getCategory() { return category; }
    public EventType getEventType() { return eventType; }
    public String getEventId() { return eventId; }
    public JSONObject getMessage() { return message; }
    public JSONObject getExtraData() { return extraData; }

    @Override
    public String toString() {
        return "{tag=" + tag + ", eventId=" + eventId + ", message=" + message + ", extra=" + extraData + '}';
    }
}
