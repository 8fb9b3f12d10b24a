package braneno.fu.app.data.remote.http

import kotlinx.serialization.json.Json

object HttpDefaults {
    /**
     * Skips unknown fields, accepts lenient input, omits null properties, and writes default
     * values.
     */
    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        explicitNulls = false
        encodeDefaults = true
    }

    /** SHA-256 pins by host; no host is pinned. */
    val certificatePins: Map<String, Set<String>> = emptyMap()
}
