// Stand-in for Sigmob's ObjectUtils: null check.
package com.sigmob.sdk.base.utils;

public final class ObjectUtils {
    public static boolean isNotNull(Object o) { return o != null; }
}
