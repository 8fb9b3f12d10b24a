/*
 * Lets Gson parse into List<Map<String, Object>> through this subclass's captured type argument.
 */
package config;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public final class ConfigTypeToken extends TypeToken<List<Map<String, Object>>> {
    public final Type type = getType();
}
