/*
 * Runs the whole app and checks hint and error texts in the nickname dialogs and the settings page
 * labels. The profile page's name opens a dialog that shows the length rule, and typing one
 * character replaces the rule with an error. The settings page's 用户名 and 头像 rows open their own
 * dialogs with their own texts. Each dialog is read through the latest dialog's decor view.
 */
package braneno.app.ui.feature_profile

import app.utils.ServerAccount
import app.utils.AppRunTest
import app.utils.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest : AppRunTest() {
    /**
     * The !! throws when no dialog has been shown.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()!!.window!!.decorView

    @Test
    fun theNicknameFieldsTellTheRuleOrTheErrorAndTheSettingsButtonsSayWhatTheyDo() {
        ServerAccount(run.server, "13800000003")
        run.launch().loginThroughScreen("13800000003")
        Screen.click(run.view, "我的")
        // The name shown for this phone is expected to be 用户0003.
        assertTrue(Screen.waitFor(run.view, "用户0003"))

        // The profile page's name opens its dialog: the rule under the field, the error once the name breaks it.
        Screen.click(run.view, "用户0003")
        assertTrue(Screen.runUntil(5) { "2-20 个字符，支持中文、字母、数字、_、-" in Screen.texts(dialog()) })
        // A single character is below the 2-character minimum, so the error must replace the rule.
        Screen.type(dialog(), "a")
        assertTrue(Screen.texts(dialog()).toString(), "用户名长度需为 2-20 个字符" in Screen.texts(dialog()))
        Screen.click(dialog(), "取消")

        Screen.click(run.view, "设置")
        // The 刷新推送状态 label marks the settings page as loaded.
        assertTrue(Screen.texts(run.view).toString(), Screen.waitFor(run.view, "刷新推送状态"))
        Screen.click(run.view, "用户名")
        assertTrue(Screen.runUntil(5) { "长度 2-20，支持中文、字母、数字、_、-、·" in Screen.texts(dialog()) })
        Screen.click(dialog(), "取消")
        Screen.click(run.view, "头像")
        assertTrue(Screen.runUntil(5) { "从手机相册选择" in Screen.texts(dialog()) })
    }
}
