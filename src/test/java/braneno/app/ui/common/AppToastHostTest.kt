/*
 * Shows a ToastBus message through AppToastHost in a real Compose activity and reads the shown
 * text back from the semantics tree. A raw database error message must appear as a fixed
 * replacement text instead.
 */
package braneno.app.ui.common

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppToastHostTest {
    @Test
    fun hostShowsBusMessagesAndHidesRawDatabaseErrors() {
        // Before any host is composed, emitMessage returns false, so the bus reports when nobody
        // collects.
        assertFalse(ToastBus.emitMessage("无人接收"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { AppToastHost(Modifier) } }
        // a frame passes, so the host's collector is subscribed before the message goes out
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Once the host is subscribed, the same kind of call returns true.
        assertTrue(ToastBus.emitMessage("sql: no rows in result set"))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // as a compose test's waitForIdle does: the collector's state writes reach recomposition
        // (a loaded machine may need a few rounds before the collector's coroutine has run)
        for (round in 1..20) {
            // Pushes state writes made outside composition, so recomposition gets scheduled.
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
            // Stops as soon as any text is found, after at most 20 rounds.
            if (texts(activity.window.decorView).isNotEmpty()) break
            Thread.sleep(100)
        }
        // Exactly one text must be on screen: the replacement, not the raw sql message.
        assertEquals(listOf("数据不存在或已失效"), texts(activity.window.decorView))
        activity.finish()
    }

    /**
     * Walks the view tree: Compose roots are read through their semantics, other groups through
     * their children, and leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads Text semantics from the unmerged tree depth first, with a node's own texts ahead of
     * its children's.
     */
    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { nodeTexts(it) }
}
