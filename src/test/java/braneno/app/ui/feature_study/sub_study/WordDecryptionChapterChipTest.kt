package braneno.app.ui.feature_study.sub_study

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import app.utils.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import theme.AppTheme

/** 构词解密's chapter chips bring their chapter into view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class WordDecryptionChapterChipTest {
    @Test
    fun aChapterChipBringsItsChapterIntoView() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { wordDecryptionRoute(onBack = {}) } }
        val view = activity.window.decorView
        assertTrue(Screen.waitFor(view, "元音音变"))
        // Chapter 13, 元音音变, far down the page.
        assertFalse(Screen.inWindow(view, "13"))
        assertTrue(Screen.scrollTo(view, "元音音变"))
        Screen.click(view, "元音音变")
        assertTrue(Screen.runUntil(5) { Screen.inWindow(view, "13") })
    }

    @Test
    fun theLastChapterChipMakesTheLastChapterCurrent() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { wordDecryptionRoute(onBack = {}) } }
        val view = activity.window.decorView
        assertTrue(Screen.waitFor(view, "实战拆词"))
        assertTrue(Screen.scrollTo(view, "实战拆词"))
        Screen.click(view, "实战拆词")
        val page = { range(view, SemanticsProperties.VerticalScrollAxisRange) }
        assertTrue(Screen.runUntil(5) { page().let { it.value() == it.maxValue() } })
        Screen.runUntil(2) { false }
        // The chip row follows the current chapter: on the last chapter it rests at its end.
        val chips = range(view, SemanticsProperties.HorizontalScrollAxisRange)
        assertEquals(chips.maxValue(), chips.value(), 1f)
    }

    private fun range(view: View, axis: SemanticsPropertyKey<ScrollAxisRange>): ScrollAxisRange =
        nodes(view).mapNotNull { it.config.getOrNull(axis) }.first { it.maxValue() > 0f }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
