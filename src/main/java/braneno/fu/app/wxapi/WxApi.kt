package braneno.fu.app.wxapi

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The WeChat API that the callback activities hand their intents to; same app id as the login,
 * pay and share requests.
 */
internal fun createWxApi(context: Context): IWXAPI =
    WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
