package braneno.app.ui.main

import app.utils.AppRunTest
import app.utils.ServerAccount
import braneno.app.WordsApplication
import db.AdLogger
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A relaunch whose stored session the server no longer takes (the refresh behind the splash is refused) shows the login screen. */
@RunWith(RobolectricTestRunner::class)
class RelaunchRefusedRefreshRunTest : AppRunTest() {
    @Test
    fun relaunchWithARefusedRefreshShowsTheLoginScreen() {
        // The account exists on the server before the first login.
        ServerAccount(run.server, "13900000130")
        run.launch().loginThroughScreen("13900000130", "大学英语四级")
        // The process ends and starts again: a new app graph over the same stores.
        run.activity.finish()
        // Koin and its flag are reset so onCreate can build a new graph.
        stopKoin()
        AdLogger.koinStarted = false
        (RuntimeEnvironment.getApplication() as WordsApplication).onCreate()
        // The tokens expire after the restart and before the launch, so the refresh behind the
        // splash is the call refused.
        run.server.expireAccessTokens()
        run.server.expireRefreshTokens()
        run.launch("登录 / 注册")
    }
}
