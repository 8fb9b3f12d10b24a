package adevents

import org.json.JSONObject

/** One ad event to report; -1 and null mark fields left unset, which the report leaves out. */
class AdEvent(@JvmField var eventName: String?, @JvmField var configKey: String?) {
    @JvmField var tagId: String? = null
    @JvmField var ile: Boolean? = null
    @JvmField var requestTime: Long = -1L
    @JvmField var errorCode: Int = -1
    @JvmField var fillTime: Long = -1L
    @JvmField var fillState: Int = -1
    @JvmField var fillCost: Long = -1L
    @JvmField var reason: String? = null
    private val params = LinkedHashMap<String, String>()

    fun putParam(key: String, value: String?) {
        // Null or empty values are skipped and leave any earlier value in place. A non-empty value
        // replaces the old one and keeps the key's first position.
        if (!value.isNullOrEmpty()) params[key] = value
    }

    /** The extra parameters as a JSON object string, or null when there are none. */
    fun extParam(): String? = if (params.isEmpty()) null else JSONObject(params as Map<*, *>).toString()
}
