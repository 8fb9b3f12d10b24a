// Stand-in for Sigmob's JsonUtils: JSON through Gson, with a parameterized type for generic models.
package com.sigmob.sdk.base.utils;

import com.google.gson.Gson;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Wraps one shared Gson; ParameterizedTypeImpl lets a caller give Gson a generic type, such as
 * ApiResponse of RewardStatus.
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object o) { return GSON.toJson(o); }

    public static Object fromJson(String json, Type type) { return GSON.fromJson(json, type); }

    public static final class ParameterizedTypeImpl implements ParameterizedType {
        private final Class<?> raw;
        private final Type[] args;

        public ParameterizedTypeImpl(Class<?> raw, Type[] args) {
            this.raw = raw;
            this.args = args;
        }

        @Override public Type[] getActualTypeArguments() { return args.clone(); }
        @Override public Type getRawType() { return raw; }
        @Override public Type getOwnerType() { return null; }
    }
}
