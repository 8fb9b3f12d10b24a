package logging

import android.util.Log

/** Log of the pubsub uploader; debug lines only while [enabled]. */
object UploadLogger {
    @JvmField
    var enabled: Boolean = false

    /**
     * Only debug lines depend on enabled; logError and logException always write, all under an
     * OT-PubSub- tag.
     */
    @JvmStatic
    fun log(tag: String, message: String) {
        if (enabled) Log.d("OT-PubSub-$tag", message)
    }

    @JvmStatic
    fun logError(tag: String, message: String) {
        Log.e("OT-PubSub-$tag", message)
    }

    @JvmStatic
    fun logException(tag: String, message: String, e: Throwable) {
        Log.e("OT-PubSub-$tag", message, e)
    }
}
