package coil3.network

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock

object g {
    /** Today's local date as a yyyyMMdd day key. */
    @JvmStatic
    fun M(): Int {
        val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        return today.year * 10000 + today.monthNumber * 100 + today.dayOfMonth
    }
}
