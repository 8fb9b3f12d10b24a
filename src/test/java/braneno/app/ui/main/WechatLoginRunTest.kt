package braneno.app.ui.main

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import app.utils.AppRunTest
import app.utils.Screen
import braneno.fu.app.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** 微信登录 on the login screen: without WeChat the user is told to install it; with it, a WeChat account without a phone binds one. */
@RunWith(RobolectricTestRunner::class)
class WechatLoginRunTest : AppRunTest() {
    private val app = RuntimeEnvironment.getApplication()

    // WeChat as the package manager reports it: its package, signed with the certificate the WeChat SDK checks for.
    private fun installWechat() {
        // Reflection reads the SDK's own constant, so the fake package carries the very signature
        // the SDK compares against.
        val certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(certificate))
        })
    }

    // What WeChat does with the app's auth request: it answers through the SDK's channel to <package>.wxapi.WXEntryActivity.
    private fun answerAuthRequest(code: String) {
        // Takes started intents until the one aimed at WeChat; earlier ones are discarded.
        val request = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.packageName == "com.tencent.mm" }
        // The response echoes the state from the app's request.
        val response = SendAuth.Resp().apply { errCode = 0; this.code = code; state = SendAuth.Req(request.extras!!).state }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp"
            bundle = Bundle().apply { response.toBundle(this); putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        // Robolectric records started activities without launching them, so the test creates
        // WXEntryActivity from the intent the send started.
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).create()
    }

    @Test
    fun wechatLoginNeedsWechatAndBindsAPhoneToANewWechatAccount() {
        val view = run.launch().view
        Screen.click(view, "微信登录")
        // With no WeChat package installed, the login is refused with a prompt.
        assertTrue(Screen.waitFor(view, "请先安装微信"))

        installWechat()
        // While it waits for WeChat the login screen spins its loader: frames come at the display's pace, not at once.
        ShadowChoreographer.setPaused(true)
        Screen.click(view, "微信登录")
        answerAuthRequest("wx-auth-code-1")
        assertTrue(Screen.waitFor(view, "绑定并进入"))
        // A WeChat account without a phone goes to binding, and the phone login then submits with
        // 绑定并进入.
        run.loginThroughScreen("13900000001", then = "下一步", submit = "绑定并进入")
    }
}
