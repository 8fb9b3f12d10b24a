// Stand-in for the CSJ/GroMore bridge's ValueSet: typed values under int keys passed between the SDK and adapters.
package com.bykv.vk.openvk.api.proto;

import java.util.Set;

public interface ValueSet {
    <T> T objectValue(int key, Class<T> clazz);

    int intValue(int key);

    long longValue(int key);

    boolean booleanValue(int key);

    String stringValue(int key);

    boolean containsKey(int key);

    boolean isEmpty();

    int size();

    Set<Integer> keys();

    /** A value that is worked out when it is read. */
    interface ValueGetter<T> {
        T get();
    }
}
