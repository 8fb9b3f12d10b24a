/*
 * Runs the whole app against the shared AppRun server to exercise the inbox. A message is pushed
 * to the account before login, and the test opens the entry whose label carries the unread count.
 * It opens the pushed message, which must be marked read on the server, and long-presses the
 * welcome message to delete it. serverInbox reads the server's list afresh on each call, so every
 * check polls the server state.
 */
package braneno.app.ui.feature_profile

import app.utils.AppRun
import app.utils.AppRunTest
import app.utils.Screen
import app.utils.ServerAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** 我的 → 消息通知: the server's messages listed, one opened (read on the server), one deleted. */
@RunWith(RobolectricTestRunner::class)
class MessageInboxScreenTest : AppRunTest() {
    private fun see(text: String) {
        if (!Screen.waitFor(run.view, text)) fail("no \"$text\" on the screen: ${Screen.texts(run.view)}")
    }

    @Test
    fun inboxListsTheServersMessagesOpensOneAndDeletesOne() {
        val account = ServerAccount(AppRun.server, "13900000021")
        // Pushed before login, so it is already waiting when the inbox loads.
        AppRun.server.pushMessage(account.phone, "复习提醒", "今天还有单词等你复习")
        // Maps each server message title to its is_read flag; if two messages shared a title, the
        // later one would overwrite the earlier.
        fun serverInbox() = account.call("GET", "v1/user/messages")["items"].asJsonArray
            .associate { it.asJsonObject["title"].asString to it.asJsonObject["is_read"].asBoolean }
        run.launch().loginThroughScreen(account.phone, "大学英语四级")
        Screen.click(run.view, "我的")
        // The unread count (the server's two messages and the app's own welcome) names the entry.
        assertTrue(Screen.runUntil { Screen.texts(run.view).any { it.startsWith("消息通知（") } })
        // Matches on the prefix because the count makes up the rest of the label.
        Screen.click(run.view, Screen.texts(run.view).first { it.startsWith("消息通知（") })
        see("复习提醒")
        assertTrue("欢迎加入" in Screen.texts(run.view))

        Screen.click(run.view, "复习提醒")
        val message = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(Screen.texts(message).containsAll(listOf("复习提醒", "今天还有单词等你复习")))
        Screen.click(message, "知道了")
        // Closing the dialog with 知道了 is followed by polling until the server reports the message
        // as read.
        assertTrue(Screen.runUntil { serverInbox()["复习提醒"] == true })

        Screen.longClick(run.view, "欢迎加入")
        Screen.click(ShadowDialog.getLatestDialog().window!!.decorView, "删除")
        // Waits until the welcome message is gone both from the server and from the screen.
        assertTrue(Screen.runUntil { "欢迎加入" !in serverInbox() && "欢迎加入" !in Screen.texts(run.view) })
        // Only the opened message remains, and it is read.
        assertEquals(mapOf("复习提醒" to true), serverInbox())
    }
}
