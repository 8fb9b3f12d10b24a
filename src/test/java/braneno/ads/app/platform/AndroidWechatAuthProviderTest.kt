/*
 * Tests the WeChat login bridge. Without WeChat on the Robolectric device, the auth request fails
 * at once. A response delivered through the entry activity resumes the waiting coroutine with the
 * code only when its state matches the pending one.
 */
package braneno.ads.app.platform

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import braneno.fu.app.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AndroidWechatAuthProviderTest {
    /**
     * A successful auth response carrying a fixed code and the given state.
     */
    private fun authResponse(state: String) = SendAuth.Resp().apply {
        errCode = BaseResp.ErrCode.ERR_OK
        code = "wx-code"
        this.state = state
    }

    // Waits on the holder the way requestAuthCode does, then delivers the callback.
    private fun deliver(resp: SendAuth.Resp): Result<String> = runBlocking {
        // Unconfined with UNDISPATCHED runs the block up to its suspension before async returns,
        // so the holder is filled before the activity is created.
        val waiting = async(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) {
            suspendCancellableCoroutine<Result<String>> { cont ->
                PendingContinuationHolder.pendingMessage = "braneno_login_1_123456"
                PendingContinuationHolder.pendingContinuation = cont
            }
        }
        Robolectric.buildActivity(WXEntryActivity::class.java).create().get().onResp(resp)
        waiting.await()
    }

    @Test
    fun loginFailsWhenWechatIsNotInstalled() = runBlocking {
        // No WeChat app is installed on the Robolectric device, so the request returns a failure
        // instead of suspending.
        val result = AndroidWechatAuthProvider(ApplicationProvider.getApplicationContext()).requestAuthCode()
        assertEquals("请先安装微信", result.exceptionOrNull()?.message)
    }

    @Test
    fun callbackHandsOverTheCodeOnlyForTheRequestState() {
        assertEquals("wx-code", deliver(authResponse("braneno_login_1_123456")).getOrNull())
        // A state other than the pending message must fail with the state check error, even though
        // the response carries a valid code.
        assertEquals("微信授权状态校验失败，请重新登录", deliver(authResponse("other")).exceptionOrNull()?.message)
    }
}
