/*
 * Checks estimateLearningPlan against a fixed today. A partly learned book yields the remaining
 * words, the study days rounded up and a formatted completion date. A finished book yields zero
 * days, and two cases of missing input yield null.
 */
package planning

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LearningPlanEstimationTest {
    /**
     * Only the date is set; the time of day stays at the moment the test runs.
     */
    private val today = Calendar.getInstance().apply { set(2026, Calendar.JUNE, 28) }

    @Test
    fun roundsTheRemainingDaysUpAndDatesTheEnd() {
        // 1000 − 455 leaves 545 words, and 545 / 50 = 10.9, rounded up to 11 days. June 28 plus 11
        // days is July 9.
        val estimate = estimateLearningPlan(1000, 455, 50, today)!!
        assertEquals(545, estimate.remainingWords)
        assertEquals(11, estimate.studyDaysNeeded)
        assertEquals("2026年7月9日", estimate.estimatedCompletionDateLabel)
    }

    @Test
    fun finishedBooksNeedNoDaysAndMissingInputsGiveNoEstimate() {
        // Learning more than the total gives zero days rather than a negative count, while a zero
        // total or a zero daily goal gives null.
        assertEquals(0, estimateLearningPlan(100, 120, 30, today)!!.studyDaysNeeded)
        assertNull(estimateLearningPlan(0, 0, 30, today))
        assertNull(estimateLearningPlan(100, 0, 0, today))
    }
}
