package braneno.app.ui.feature_profile

import app.utils.ServerAccount
import app.utils.AppRun
import app.utils.Screen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AppRun.host()
    }

    private val app = AppRun()

    @After
    fun close() = app.close()

    private fun dialog() = ShadowDialog.getLatestDialog()!!.window!!.decorView

    @Test
    fun theNicknameFieldsTellTheRuleOrTheErrorAndTheSettingsButtonsSayWhatTheyDo() {
        ServerAccount(app.server, "13800000003")
        app.launch().loginThroughScreen("13800000003")
        Screen.click(app.view, "我的")
        assertTrue(Screen.waitFor(app.view, "用户0003"))

        // The profile page's name opens its dialog: the rule under the field, the error once the name breaks it.
        Screen.click(app.view, "用户0003")
        assertTrue(Screen.runUntil(5) { "2-20 个字符，支持中文、字母、数字、_、-" in Screen.texts(dialog()) })
        Screen.type(dialog(), "a")
        assertTrue(Screen.texts(dialog()).toString(), "用户名长度需为 2-20 个字符" in Screen.texts(dialog()))
        Screen.click(dialog(), "取消")

        Screen.click(app.view, "设置")
        assertTrue(Screen.texts(app.view).toString(), Screen.waitFor(app.view, "刷新推送状态"))
        Screen.click(app.view, "用户名")
        assertTrue(Screen.runUntil(5) { "长度 2-20，支持中文、字母、数字、_、-、·" in Screen.texts(dialog()) })
        Screen.click(dialog(), "取消")
        Screen.click(app.view, "头像")
        assertTrue(Screen.runUntil(5) { "从手机相册选择" in Screen.texts(dialog()) })
    }
}
