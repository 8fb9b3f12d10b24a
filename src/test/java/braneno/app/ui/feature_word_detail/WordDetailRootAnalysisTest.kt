package braneno.app.ui.feature_word_detail

import app.utils.ServerAccount
import app.utils.AppRun
import app.utils.AppRunTest
import app.utils.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each word of a study group shows its own 词根词缀 analysis. */
@RunWith(RobolectricTestRunner::class)
class WordDetailRootAnalysisTest : AppRunTest() {
    /** The root and meaning the 词根词缀 section shows first. */
    private fun analysis(): List<String> {
        assertTrue(Screen.scrollTo(run.view, "词根词缀"))
        // Takes the two texts right after the section title; if the title were missing, indexOf
        // gives -1 and this takes the first two texts on screen.
        return Screen.texts(run.view).let { it.drop(it.indexOf("词根词缀") + 1).take(2) }
    }

    @Test
    fun eachWordShowsItsOwnRootAnalysis() {
        ServerAccount(AppRun.server, "13800000024")
        run.launch().loginThroughScreen("13800000024", "今日单词任务")
        Screen.click(run.view, "开始学习")
        assertTrue(Screen.waitFor(run.view, "inspect"))
        assertEquals(listOf("spect", "看"), analysis())
        // inspect, respect and expect share spect; import comes next.
        for (answered in 0 until 6) {
            // At most six answers; the loop stops as soon as import shows.
            if ("import" in Screen.texts(run.view)) break
            Screen.clickAbove(run.view, "认识")
            Screen.runUntil(3) { "import" in Screen.texts(run.view) }
        }
        assertEquals(listOf("port", "拿，运"), analysis())
    }
}
