/*
 * Opens the word-decryption route in a window whose size is fixed by the qualifiers, so the
 * chapters that start off screen are the same on every run. One test taps a chip and checks that
 * the page scrolls to its chapter. The other picks the last chip and checks that both the page and
 * the chip row end up at their ends.
 */
package braneno.app.ui.feature_study.sub_study

import android.app.Application
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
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
        val view = openPage()
        // Waits for the chip row to compose before the page is inspected.
        assertTrue(Screen.waitFor(view, "元音音变"))
        // Chapter 13, 元音音变, far down the page.
        assertFalse(Screen.inWindow(view, "13"))
        // The chip may sit outside the row's visible part, so it is scrolled into view before the
        // click.
        assertTrue(Screen.scrollTo(view, "元音音变"))
        Screen.click(view, "元音音变")
        // runUntil returns whether its condition came true within the span, so the test fails if
        // chapter 13 never appears.
        assertTrue(Screen.runUntil(5) { Screen.inWindow(view, "13") })
    }

    @Test
    fun theLastChapterChipMakesTheLastChapterCurrent() {
        val view = openPage()
        assertTrue(Screen.waitFor(view, "实战拆词"))
        assertTrue(Screen.scrollTo(view, "实战拆词"))
        Screen.click(view, "实战拆词")
        // This is a lambda, so each poll reads the current vertical range; value and maxValue are
        // functions that are also read at call time.
        val page = { Screen.scrollRange(view, SemanticsProperties.VerticalScrollAxisRange) }
        assertTrue(Screen.runUntil(5) { page().let { it.value() == it.maxValue() } })
        // Lets the chip row finish following the page before its range is read.
        Screen.runUntil(2) { false }
        // The chip row follows the current chapter: on the last chapter it rests at its end.
        val chips = Screen.scrollRange(view, SemanticsProperties.HorizontalScrollAxisRange)
        assertEquals(chips.maxValue(), chips.value(), 1f)
    }

    private fun openPage(): View {
        // setup() takes the activity through create, start and resume, so setContent composes in a
        // live window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { wordDecryptionRoute(onBack = {}) } }
        return activity.window.decorView
    }
}
