/*
 * Runs the whole app to check the daily reminder switch on 学习设置. It logs in, opens the page and
 * toggles the switch by invoking the switch's semantics click action directly. After each tap it
 * checks the confirmation text and looks for work enqueued under the unique name
 * "daily_learning_reminder". The switch starts on, so the first tap turns it off and the second
 * turns it back on before the checks begin.
 */
package braneno.app.ui.feature_profile

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.utils.AppRunTest
import app.utils.Screen
import app.utils.ServerAccount
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The daily reminder switch on 学习设置: on plans the daily reminder, off drops it again. */
@RunWith(RobolectricTestRunner::class)
class LearningReminderSwitchTest : AppRunTest() {
    @Test
    fun turningTheDailyReminderOffDropsThePlannedReminder() {
        // Grants the notification permission before launch, so the run does not depend on a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ServerAccount(run.server, "13800000005")
        run.launch().loginThroughScreen("13800000005")
        Screen.click(run.view, "我的")
        assertTrue(Screen.waitFor(run.view, "学习设置"))
        Screen.click(run.view, "学习设置")
        assertTrue(Screen.waitFor(run.view, "开启每日提醒"))
        tapReminderSwitch() // on (the default) to off
        // Back on, which is the state the next checks expect.
        tapReminderSwitch()
        assertTrue(Screen.waitFor(run.view, "每日提醒已开启"))
        assertTrue(reminderPlanned())
        tapReminderSwitch()
        assertTrue(Screen.waitFor(run.view, "每日提醒已关闭"))
        assertFalse(reminderPlanned())
    }

    /**
     * Counts as planned only while some work under the unique name is ENQUEUED; cancelled or
     * finished entries count as not planned. get() blocks until WorkManager answers.
     */
    private fun reminderPlanned() = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        .getWorkInfosForUniqueWork("daily_learning_reminder").get().any { it.state == WorkInfo.State.ENQUEUED }

    /** Taps the page's one switch (it has no text of its own). */
    private fun tapReminderSwitch() {
        // Local helpers find every Compose root below the view and flatten each semantics tree,
        // parents before children.
        fun roots(v: View): List<RootForTest> = when (v) {
            is RootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val switch = roots(run.view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { SemanticsProperties.ToggleableState in it.config }
        // The !! throws if the click action has no lambda.
        switch.config[SemanticsActions.OnClick].action!!()
        // The condition never holds, so this lets the app run for the full bound of 2 and lets the
        // toggle's work settle.
        Screen.runUntil(2) { false }
    }
}
