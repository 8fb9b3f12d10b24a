package braneno.app.ui.feature_review

import app.common.AuthRepository
import app.common.AuthSuccess
import app.utils.AppRun
import app.utils.Screen
import app.utils.ServerAccount
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 开始复习 for a returning user with no word due, logged in through the screen. */
@RunWith(RobolectricTestRunner::class)
class ReviewStartNothingDueTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AppRun.host()
    }

    private val app = AppRun()

    @After
    fun close() = app.close()

    @Test
    fun aStartWithNothingDueChargesNothingAndSaysSo() {
        ServerAccount(app.server, "13800000032")
        app.launch().loginThroughScreen("13800000032")
        Screen.click(app.view, "复习")
        assertTrue(Screen.waitFor(app.view, "开始复习"))
        Screen.click(app.view, "开始复习")
        check(Screen.waitFor(app.view, "当前暂无复习计划")) { Screen.texts(app.view) }
        assertTrue("开始复习" in Screen.texts(app.view))
        assertEquals(20, runBlocking { (app.koin.get<AuthRepository>().syncUserProfile() as AuthSuccess).data.energyCount })
    }
}
