/*
 * Thin wrappers that forward tagged debug and info messages to Kermit; warn always uses the fixed
 * tag "AuthRepository".
 */
package app.logging

import co.touchlab.kermit.Logger

object Logger2 {

    fun debug(tag: String, message: String) {
        Logger.d(message, tag = tag)
    }

    fun info(tag: String, message: String) {
        Logger.i(message, tag = tag)
    }

    fun warn(message: String) {
        Logger.w(message, tag = "AuthRepository")
    }
}
