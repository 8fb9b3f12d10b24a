/*
 * Drives WXEntryActivity.onResp with hand-built SendAuth responses while a login coroutine waits
 * in PendingContinuationHolder. A response with a matching state and a code resumes the login with
 * the code. A mismatched state, a missing code and a user cancel each resume it with the message
 * shown. After the four calls the holder's continuation must be null.
 */
package braneno.fu.app.wxapi

import android.app.Application
import braneno.ads.app.platform.PendingContinuationHolder
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WXEntryActivityTest {
    private fun authAnswered(resp: SendAuth.Resp): Result<String> = runBlocking {
        // UNDISPATCHED runs the block at once up to its suspension, so the continuation and the
        // expected state are stored before onResp is called below.
        val login = async(start = CoroutineStart.UNDISPATCHED) {
            suspendCancellableCoroutine {
                PendingContinuationHolder.pendingContinuation = it
                // This is the state a response must echo; the second case sends "forged" instead
                // and is refused.
                PendingContinuationHolder.pendingMessage = "braneno_login_1_abc"
            }
        }
        WXEntryActivity().onResp(resp)
        // The continuation is resumed with a Result value, so await returns failures as a Result
        // rather than throwing them.
        login.await()
    }

    /**
     * Builds a SendAuth.Resp with the fields onResp reads; code and state default to null for the
     * cancel case.
     */
    private fun resp(errCode: Int, code: String? = null, state: String? = null) =
        SendAuth.Resp().apply { this.errCode = errCode; this.code = code; this.state = state }

    @Test
    fun loginCallbackResumesThePendingLoginWithTheCodeOrItsError() {
        assertEquals("wx-code", authAnswered(resp(BaseResp.ErrCode.ERR_OK, "wx-code", "braneno_login_1_abc")).getOrThrow())
        assertEquals("微信授权状态校验失败，请重新登录", authAnswered(resp(BaseResp.ErrCode.ERR_OK, "wx-code", "forged")).exceptionOrNull()?.message)
        assertEquals("微信授权未返回 code", authAnswered(resp(BaseResp.ErrCode.ERR_OK, null, "braneno_login_1_abc")).exceptionOrNull()?.message)
        assertEquals("已取消微信授权", authAnswered(resp(BaseResp.ErrCode.ERR_USER_CANCEL)).exceptionOrNull()?.message)
        assertNull(PendingContinuationHolder.pendingContinuation)
    }
}
