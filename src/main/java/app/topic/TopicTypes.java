/*
 * Fixed-size list of two type names; Arrays.asList rejects add and remove.
 */
package app.topic;

import java.util.Arrays;
import java.util.List;

public abstract class TopicTypes {
    public static final List<String> allowedTypes =
            Arrays.asList(
                    "OPEN", "DEVICE_DYNAMIC"
            );
}
