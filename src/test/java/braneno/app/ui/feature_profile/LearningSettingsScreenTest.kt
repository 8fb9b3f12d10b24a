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

@RunWith(RobolectricTestRunner::class)
class LearningSettingsScreenTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AppRun.host()
    }

    private val app = AppRun()

    @After
    fun close() = app.close()

    @Test
    fun theReminderButtonSaysItSendsOneNow() {
        ServerAccount(app.server, "13800000004")
        app.launch().loginThroughScreen("13800000004")
        Screen.click(app.view, "我的")
        assertTrue(Screen.waitFor(app.view, "学习设置"))
        Screen.click(app.view, "学习设置")
        assertTrue(Screen.texts(app.view).toString(), Screen.waitFor(app.view, "立即发送一条提醒"))
    }
}
