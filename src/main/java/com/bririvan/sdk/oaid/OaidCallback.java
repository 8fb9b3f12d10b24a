/*
 * Registers with the MdidSdkHelper identifier SDK through reflection and a dynamic proxy, then
 * caches the OAID that the SDK reports back. initOaid stores the context in a static field, builds
 * a proxy implementing IIdentifierListener whose calls all route to invoke, and passes it to
 * InitSdk. invoke reads the OAID from the supplied IdSupplier and saves it to CommonStore and to
 * DeviceUtils with its MD5, only where no value is set yet. Errors on both paths are logged, not
 * thrown.
 */
package com.bririvan.sdk.oaid;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bririvan.sdk.common.utils.DeviceUtils;
import com.bririvan.sdk.util.CommonStore;
import com.bririvan.sdk.util.HashUtil;
import com.bririvan.sdk.util.Logger2;

import ComposeNodeHelpers.ComposeNodeHelper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class OaidCallback implements InvocationHandler {
    /**
     * Written by initOaid and read by invoke; while null, invoke logs the OAID but stores nothing.
     */
    public static Context context;

    public static Object newListenerProxy(Class[] clsArr) {
        return Proxy.newProxyInstance(OaidCallback.class.getClassLoader(), clsArr, new OaidCallback());
    }

    public static void initOaid(Context context) {
        OaidCallback.context = context;
        try {
            Class[] interfaceArr = {Context.class, Boolean.TYPE, IIdentifierListener.class};
            MdidSdkHelper.class.getMethod("InitSdk", interfaceArr).invoke(null, new Object[]{OaidCallback.context, Boolean.TRUE, OaidCallback.newListenerProxy(new Class[]{IIdentifierListener.class})});
        } catch (Throwable th) {
            ComposeNodeHelper.logError("SDK获取OAID异常 : ", th);
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        try {
            // Only OnSupport is handled; any other call on the proxy returns null.
            if ("OnSupport".equals(method.getName())) {
                // The second callback argument is the IdSupplier; getOAID is called on it
                // reflectively.
                Object id = args[1];
                if (id == null) return null;
                Method getOaidMethod = IdSupplier.class.getMethod("getOAID");
                String oaid = (String) getOaidMethod.invoke(id);
                Logger2.logInfo("SDK获取设备 OAID : " + oaid);
                if (context != null && !TextUtils.isEmpty(oaid) && !oaid.equals("00000000-0000-0000-0000-000000000000")) {
                    // A stored OAID is never overwritten, so the first accepted value stays.
                    if (TextUtils.isEmpty(CommonStore.getOaid(context))) {
                        CommonStore.saveOaid(context, oaid);
                    }
                    // The MD5 is set together with the OAID so the two fields stay in step.
                    if (TextUtils.isEmpty(DeviceUtils.oaid)) {
                        DeviceUtils.oaid = oaid;
                        DeviceUtils.oaidMd5 = HashUtil.md5(oaid);
                        return null;
                    }
                    return null;
                }
                return null;
            }
        } catch (Throwable th) {
            ComposeNodeHelper.logError("获取oaid的invoke方法执行异常: ", th);
        }
        return null;
    }
}
