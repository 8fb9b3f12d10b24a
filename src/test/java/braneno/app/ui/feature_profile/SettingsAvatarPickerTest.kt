/*
 * Drives the whole app through its screens: it logs in, goes from "我的" to "设置" and then "头像",
 * picks "从手机相册选择" in the dialog, and answers the resulting GET_CONTENT request with a file. It
 * then polls the server profile until avatar_url is set. Finally it checks that fetching that URL
 * returns the same bytes as the file and that the URL text appears in the view.
 */
package braneno.app.ui.feature_profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.utils.AppRun
import app.utils.AppRunTest
import app.utils.Screen
import app.utils.ServerAccount
import java.io.File
import java.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** 设置 → 头像 → 从手机相册选择: the picture the picker answers with is uploaded as the avatar and shown. */
@RunWith(RobolectricTestRunner::class)
class SettingsAvatarPickerTest : AppRunTest() {
    @Test
    fun pictureChosenInSettingsBecomesTheAvatar() {
        val account = ServerAccount(AppRun.server, "13900000022")
        // Fixed image bytes, compared byte for byte with what the server later serves at the
        // avatar URL.
        val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGM4YWMDRwzEcQAREhQBbrqBkwAAAABJRU5ErkJggg==")
        run.launch().loginThroughScreen(account.phone, "大学英语四级")
        Screen.click(run.view, "我的")
        assertTrue(Screen.waitFor(run.view, "设置"))
        Screen.click(run.view, "设置")
        assertTrue(Screen.waitFor(run.view, "头像"))
        Screen.click(run.view, "头像")
        // The options are in a dialog, so the search runs on the latest dialog's decor view rather
        // than run.view.
        Screen.click(ShadowDialog.getLatestDialog().window!!.decorView, "从手机相册选择")

        // The intent the activity started for a result when the album option was chosen.
        val picker = shadowOf(run.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val picture = File(run.activity.cacheDir, "photo.png").apply { writeBytes(png) }
        // The answer is a file Uri in the activity's cache dir, delivered as RESULT_OK for the
        // same intent.
        shadowOf(run.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // The test polls until avatar_url is a JSON primitive, so a missing or null field keeps it
        // waiting.
        assertTrue(Screen.runUntil { account.call("GET", "v1/user/profile")["avatar_url"]?.isJsonPrimitive == true })
        val avatarUrl = account.call("GET", "v1/user/profile")["avatar_url"].asString
        assertArrayEquals(png, account.fetch(avatarUrl))
        assertTrue(Screen.waitFor(run.view, avatarUrl))
    }
}
