/*
 * Mutable map from key to TopicConfig, which TopicRegistry fills during its static initialization.
 */
package app.topic;

import java.util.HashMap;

public final class TopicStore {
    public final HashMap<String, TopicConfig> entries = new HashMap<>();
}
