/*
 * Runs the app through the 词库 tab into the 基础词 list, selects everything in batch mode and marks it
 * mastered, then checks the server's progress records. The account has word 1001 learned
 * beforehand. The list must finish loading before 全选 is tapped, so the selection covers all five
 * words. Success is read from the server's pull endpoint, not from the screen.
 */
package braneno.app.ui.feature_vocabulary.list

import app.utils.AppRunTest
import app.utils.Screen
import app.utils.ServerAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 批量标记 on the 基础词 list, for a returning user logged in through the screen. */
@RunWith(RobolectricTestRunner::class)
class BatchMarkKnownRunTest : AppRunTest() {
    @Test
    fun theBatchChipMarksEveryBasicWordKnownAtTheServer() {
        val account = ServerAccount(run.server, "13800000061").apply { learned(listOf(1001L)) }
        run.launch().loginThroughScreen("13800000061")
        Screen.click(run.view, "词库")
        assertTrue(Screen.waitFor(run.view, "基础词"))
        Screen.click(run.view, "基础词")
        assertTrue(Screen.waitFor(run.view, "已加载全部单词"))
        Screen.click(run.view, "☰  批量标记")
        Screen.click(run.view, "全选")
        // Waiting for the 5 / 5 label confirms the selection covers every loaded word before
        // marking.
        assertTrue(Screen.waitFor(run.view, "已选 5 / 5 个单词"))
        Screen.click(run.view, "标记已掌握")
        // The five basic words (1041..1045) reach the server as mastered.
        val pushed = { account.call("GET", "v1/sync/progress/pull?book_id=CET4&cursor=0&limit=100")["records"].asJsonArray
            .map { it.asJsonObject }.filter { it["word_level"].asInt == 0 && it["mastery_score"].asInt >= 100 }.map { it["word_id"].asLong }.toSet() }
        // The upload happens in the background, so the server is polled through
        // Screen.runUntil(20) before the ids are compared.
        assertTrue(Screen.runUntil(20) { pushed().size == 5 })
        assertEquals((1041L..1045L).toSet(), pushed())
    }
}
