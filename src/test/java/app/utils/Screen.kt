package app.utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.toSize
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit

/** What a user sees and does on the app's screens under Robolectric: the texts shown, a finger's tap, typing. */
internal object Screen {
    /** The host's network as a device's: connected and validated. */
    fun networkUp() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    // Robolectric draws no frames: each read of a Compose root's semantics follows a measure and layout pass.

    /** Runs the main looper with real time until [done] holds (up to about [seconds] seconds). */
    fun runUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
        repeat(seconds * 50) {
            if (done()) return true
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        return done()
    }

    /** Runs the main looper until [text] is shown in [view]. */
    fun waitFor(view: View, text: String, seconds: Int = 20): Boolean = runUntil(seconds) { text in texts(view) }

    fun texts(view: View): List<String> = when (view) {
        is RootForTest -> view.measureAndLayoutForTest().let { texts(view.semanticsOwner.unmergedRootSemanticsNode) }
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.children.flatMap { texts(it) }

    private fun roots(view: View): List<Pair<View, SemanticsNode>> = when (view) {
        is RootForTest -> view.measureAndLayoutForTest().let { listOf(view to view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, match: (SemanticsNode) -> Boolean): Pair<View, SemanticsNode> {
        fun search(node: SemanticsNode): SemanticsNode? = node.takeIf(match) ?: node.children.firstNotNullOfOrNull { search(it) }
        return roots(view).reversed().firstNotNullOfOrNull { (v, root) -> search(root)?.let { v to it } }
            ?: throw AssertionError("nothing to tap on screen: ${texts(view)}")
    }

    private fun shows(node: SemanticsNode, text: String) =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }

    /** Taps the middle of the (last drawn) node that shows [text] or has it as its description, as a finger would. */
    fun click(view: View, text: String) {
        val (target, node) = find(view) { shows(it, text) }
        tap(target, node.boundsInRoot.center)
    }

    /** Taps the button that a label showing [text] sits under, just above the label. */
    fun clickAbove(view: View, text: String) {
        val (target, node) = find(view) { shows(it, text) }
        tap(target, node.boundsInRoot.let { Offset(it.center.x, it.top - it.height / 2) })
    }

    private fun tap(target: View, center: Offset) {
        val down = SystemClock.uptimeMillis()
        target.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
        target.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, center.x, center.y, 0))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    // A node's bounds before its scrolling containers clip them (boundsInRoot is clipped).
    private fun whole(node: SemanticsNode) = Rect(node.positionInRoot, node.size.toSize())

    /** The node that shows [text] lies wholly inside the window and is not clipped away by its scrolling container. */
    fun inWindow(view: View, text: String): Boolean = roots(view).any { (_, root) ->
        all(root).any {
            shows(it, text) && !it.boundsInRoot.isEmpty &&
                whole(it).let { b -> b.left >= 0f && b.top >= 0f && b.right <= root.size.width && b.bottom <= root.size.height }
        }
    }

    /** The range of the first container that scrolls along [axis]: the page's, or a row's. */
    fun scrollRange(view: View, axis: SemanticsPropertyKey<ScrollAxisRange>): ScrollAxisRange =
        roots(view).flatMap { all(it.second) }.mapNotNull { it.config.getOrNull(axis) }.first { it.maxValue() > 0f }

    /** Scrolls the page (or the row) that holds [text], as a finger would, until it is inside the window and the scroll has settled; false when it never is. */
    fun scrollTo(view: View, text: String): Boolean = runUntil(10) {
        if (inWindow(view, text)) return@runUntil true
        val root = roots(view).last().second
        val (width, height) = root.size.width.toFloat() to root.size.height.toFloat()
        val node = all(root).firstOrNull { shows(it, text) }
        val bounds = node?.let(::whole)
        val across = bounds != null && (bounds.left < 0f || bounds.right > width)
        val axis = if (across) SemanticsProperties.HorizontalScrollAxisRange else SemanticsProperties.VerticalScrollAxisRange
        fun scrolls(node: SemanticsNode) = SemanticsActions.ScrollBy in node.config && (node.config.getOrNull(axis)?.maxValue?.invoke() ?: 0f) > 0f
        val scroller = node?.let { generateSequence(it.parent) { p -> p.parent }.firstOrNull(::scrolls) } ?: all(root).lastOrNull(::scrolls)
        scroller?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(
            if (across) bounds!!.center.x - width / 2 else 0f,
            if (bounds == null) height / 2 else if (across) 0f else bounds.center.y - height / 2,
        )
        false
    }.also { runUntil(1) { false } }

    /** Holds a finger on the middle of the (last drawn) node that shows [text] for a second: a long press. */
    fun longClick(view: View, text: String) {
        val (target, node) = find(view) { shows(it, text) }
        val center = node.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        target.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
        runUntil(1) { false } // Compose times the press with real time
        target.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, center.x, center.y, 0))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** Types [value] into the [index]th text field on screen, as the keyboard's input would set it. */
    fun type(view: View, value: String, index: Int = 0) {
        val fields = roots(view).flatMap { (_, root) -> editable(root) }
        val field = fields.getOrNull(index) ?: throw AssertionError("no text field $index on screen: ${texts(view)}")
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private fun editable(node: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(node.takeIf { SemanticsActions.SetText in node.config }) + node.children.flatMap { editable(it) }
}
