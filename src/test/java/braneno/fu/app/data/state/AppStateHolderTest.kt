/*
 * Drives an AppStateHolder built from real session, word-count, progress and reminder holders,
 * with no fakes. The tests check what resetAll clears and keeps, the launch flags, snapshot
 * requests, restoring from a snapshot entity, and the clamping of negative counts. A new holder is
 * built for each test, since JUnit creates a new instance per test method.
 */
package braneno.fu.app.data.state

import app.model.AdResult
import app.model.DefaultTask
import braneno.fu.app.data.local.db.entity.AppStateSnapshotEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppStateHolderTest {
    private val holder = AppStateHolder(
        SessionStateHolder(), WordCountStateHolder(), ProgressStateHolder(), StudyReminderStateHolder(),
    )

    @Test
    fun resetAllClearsSessionAndBookButKeepsTodaysPlanCounts() {
        holder.sessionHolder.update { it.copy(userId = "u1", isVip = true) }
        holder.setEnergyCount(5)
        holder.setBookProgress(100, "b1", "Core")
        // Learned count and day key are expected to survive resetAll; the daily target is not.
        holder.dailyPlanHolder.update { it.copy(learnedCountCore = 7, dayKey = 20261214, dailyTarget = 50) }
        assertEquals("u1", holder.userId.value)
        assertEquals("b1", holder.currentBookId.value)

        holder.resetAll()

        assertNull(holder.userId.value)
        assertFalse(holder.createSessionVipView().value)
        assertEquals(0, holder.createSessionEnergyView().value)
        // After the reset, book id and name read as empty strings, not null.
        assertEquals("", holder.currentBookId.value)
        assertEquals("", holder.currentBookName.value)
        val plan = holder.dailyPlanHolder.state.value
        assertEquals(7, plan.learnedCountCore)
        assertEquals(20261214, plan.dayKey)
        // The target was 50 and reads 30 after resetAll, while the learned count 7 and day key
        // 20261214 are kept.
        assertEquals(30, plan.dailyTarget)
    }

    @Test
    fun flagsLaunchStateAndSnapshotRequests() {
        assertEquals(DefaultTask, holder.state.value)
        assertFalse(holder.visible.value)
        assertFalse(holder.refreshing.value)
        holder.setVisible(true)
        holder.setRefreshing(true)
        holder.setState(AdResult.MAIN)
        assertTrue(holder.visible.value)
        assertTrue(holder.refreshing.value)
        assertEquals(AdResult.MAIN, holder.state.value)

        // Any change of snapshotEvents counts as a request, so the test compares it with the value
        // before the call.
        val before = holder.snapshotEvents.value
        // A new event is expected even with saveWordPosition false.
        holder.refreshSnapshot("u1", "b1", saveWordPosition = false)
        assertTrue(holder.snapshotEvents.value != before)
    }

    @Test
    fun applySnapshotRestoresEverySlice() {
        holder.applySnapshot(
            AppStateSnapshotEntity(
                userId = "u2", snapshotDate = 20261214, isVip = true, energyCount = 4,
                currentBookId = "b2", currentBookName = "Basic", coreWordsLearned = 6,
                learnedCountBasic = 3, dayKey = 20261214, dailyTarget = 40, reminderTime = "08:00",
            ),
        )
        assertEquals("u2", holder.userId.value)
        assertTrue(holder.createSessionVipView().value)
        assertEquals(4, holder.createSessionEnergyView().value)
        assertEquals("Basic", holder.currentBookName.value)
        // The progress count view shows coreWordsLearned from the snapshot, which is 6.
        assertEquals(6, holder.createProgressCountView().value)
        val plan = holder.dailyPlanHolder.state.value
        assertEquals(3, plan.learnedCountBasic)
        assertEquals(40, plan.dailyTarget)
        assertEquals("08:00", plan.reminderTime)
    }

    @Test
    fun negativeCountsAreClampedToZero() {
        holder.setEnergyCount(-3)
        // The first value, -1, reads 0 in the count view, while the second, 4, passes through to
        // the study view.
        holder.setProgressCounts(-1, 4, -2)
        // Both book views read 0, and only the negatives -10 and -1 among these arguments could be
        // clamped to 0.
        holder.setBookCounts(-10, 3, "b", -1, 2, "n")
        assertEquals(0, holder.createSessionEnergyView().value)
        assertEquals(0, holder.createProgressCountView().value)
        assertEquals(4, holder.createProgressStudyView().value)
        assertEquals(0, holder.createBookTotalView().value)
        assertEquals(0, holder.createBookCountView().value)
    }
}
