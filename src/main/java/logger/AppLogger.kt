/*
 * Sends tagged errors, optionally with a throwable, and warnings to Kermit's global Logger.
 */
package logger

import co.touchlab.kermit.Logger

object AppLogger {
    fun e(tag: String, message: String, throwable: Throwable? = null) {
        Logger.e(message, throwable, tag)
    }

    fun w(tag: String, message: String) {
        Logger.w(message, tag = tag)
    }
}
