package app.concurrency

import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SM2SchedulerTest {
    private val scheduler = SM2Scheduler()

    @Test
    fun calculateFollowsRecallQuality() {
        // first good recall: 7 days, ease capped at 2.5
        assertEquals(Triple(7, 2.5, 1), scheduler.calculate(5, 2.5, 0, 0))
        // The second good recall gives 20 days, not 7 × 2.5 = 17.5.
        assertEquals(Triple(20, 2.5, 2), scheduler.calculate(4, 2.5, 7, 1))
        // later good recall grows by the ease factor, at most a year
        assertEquals(Triple(50, 2.5, 3), scheduler.calculate(4, 2.5, 20, 2))
        // 200 × 2.5 = 500, capped at 365.
        assertEquals(365, scheduler.calculate(5, 2.5, 200, 5).first)
        // fair recall halves the interval (floor 7) and keeps the streak
        assertEquals(Triple(7, 2.2, 4), scheduler.calculate(2, 2.5, 10, 4))
        // 30 / 2 = 15, above the floor.
        assertEquals(Triple(15, 2.2, 4), scheduler.calculate(2, 2.5, 30, 4))
        // poor recall restarts; ease never drops below 1.3
        assertEquals(Triple(7, 1.3, 0), scheduler.calculate(0, 1.5, 40, 6))
    }

    @Test(expected = IllegalArgumentException::class)
    fun calculateRejectsQualityOutOfRange() {
        // 6 is above the accepted quality range.
        scheduler.calculate(6, 2.5, 0, 0)
    }

    @Test
    fun nextReviewTimeIsLocalMidnightAtLeastOneDayLater() {
        // Expectations use the system zone, so they hold wherever the test runs.
        val zone = ZoneId.systemDefault()
        // 23:30 lies near the day's end, so the next midnight is only 30 minutes later.
        val lastReview = LocalDate.of(2026, 3, 10).atTime(23, 30).atZone(zone).toInstant().toEpochMilli()
        fun dueDate(q: Int) = LocalDate.of(2026, 3, 10).plusDays(q.toLong()).atStartOfDay(zone).toInstant().toEpochMilli()
        assertEquals(dueDate(1), scheduler.nextReviewTime(1, lastReview))
        assertEquals(dueDate(3), scheduler.nextReviewTime(20, lastReview))
    }
}
