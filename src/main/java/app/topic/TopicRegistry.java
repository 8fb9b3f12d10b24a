/*
 * Static registry mapping topic id strings to TopicStore objects. It is filled once at class load
 * with a single store under "100", and getEntry reads from that store.
 */
package app.topic;

import android.text.TextUtils;
import android.util.ArrayMap;

import app.util.DeviceUtils2;

public abstract class TopicRegistry {
    public static final ArrayMap<String, TopicStore> topics;

    static {

        ArrayMap<String, TopicStore> arrayMap = new ArrayMap<>();

        TopicStore store100 = new TopicStore();
        // When DeviceUtils2.isMiui() returns true, the store stays empty and every getEntry call
        // returns null.
        if (!DeviceUtils2.isMiui()) {

            store100.entries.put("DEVICE_STATIC", new TopicConfig());
            store100.entries.put("DEVICE_DYNAMIC", new TopicConfig());
            store100.entries.put("OPEN", new TopicConfig());
            store100.entries.put("SHIFT", new TopicConfig());
            store100.entries.put("LIST_INFO", new TopicConfig());
        }
        arrayMap.put("100", store100);

        topics = arrayMap;
    }

    // 始终从 TopicId 为 100 的 topic 中按 key 取配置
    public static TopicConfig getEntry(String key) {
        // TextUtils.isEmpty("100") is always false, so only containsKey decides. A key missing
        // from the store returns null rather than throwing.
        if (!TextUtils.isEmpty("100") && topics.containsKey("100")) {
            TopicStore topic = topics.get("100");
            return topic.entries.get(key);
        }
        throw new IllegalArgumentException("无效的 TopicId: 100");
    }

}
