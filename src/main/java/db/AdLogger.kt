package db

import android.util.Log
import androidx.compose.runtime.Composable
import org.koin.core.context.startKoin
import org.koin.core.module.Module

object AdLogger {

    /** Set once Koin is started, so a second start (which throws) is skipped. */
    @Volatile
    var koinStarted: Boolean = false

    /** Whole days of a fractional day count; the fraction is dropped. */
    fun toIntDays(days: Double): Int = days.toInt()

    @JvmStatic
    fun logException(tag: String, message: String, e: Throwable?) {
        Log.e(tag, message, e)
    }

    @JvmStatic
    fun logMessage(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun logError(tag: String, message: String, e: Throwable?) = Log.e(tag, message, e)

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, message: String, e: Throwable? = null) = Log.e(tag, message, e)

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String, message: String, e: Throwable? = null) = Log.w(tag, message, e)

    @JvmStatic
    fun info(tag: String, message: String) = Log.i(tag, message)

    @JvmStatic
    fun log(tag: String, message: String) = Log.d(tag, message)

    /** The user's and book's position keys of a word type, the current one first; none without both ids. */
    fun wordPositionKeys(typeId: Int, userId: String, bookId: String): List<String> =
        if (userId.isBlank() || bookId.isBlank()) emptyList() else listOf("word_position_${userId}_${bookId}_$typeId")

    /** Makes sure Koin runs with the given modules, then shows the content that injects from it. */
    @Composable
    fun Provide(modules: List<Any>, content: @Composable () -> Unit) {
        // This runs on every composition; the flag lets only the first one start Koin.
        if (!koinStarted) {
            // Entries that are not a Module are dropped silently.
            startKoin { modules(modules.filterIsInstance<Module>()) }
            // The flag is set only after startKoin returns, so a start that throws leaves it
            // false.
            koinStarted = true
        }
        content()
    }
}
