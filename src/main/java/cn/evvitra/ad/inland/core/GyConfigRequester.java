/*
 * Fetches a remote configuration and reports the outcome to a caller's HttpConfigCallBack. The
 * request body is built in two layers. The inner layer is a JSON of app, SDK and device fields
 * with an MD5 sign. The outer layer sends that inner JSON AES-encrypted under "sd", next to the
 * plain app_id. The body is posted to the URL from EvvitraServiceConfigParse through
 * HttpRequestUtil.getGyData. The reply is parsed with Gson, and its numeric code picks a success
 * or failure callback; code 12 returns the locally cached config from GyConfigCache. Exceptions
 * are passed to upLoadCatchException rather than rethrown.
 */
package cn.evvitra.ad.inland.core;

import android.app.Application;
import android.text.TextUtils;

import cn.evvitra.ad.inland.base.javabean.EvvitraADNetBodyParameter;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfigParse;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceGYConfigBean;
import cn.evvitra.ad.inland.base.network.HttpConfigCallBack;
import cn.evvitra.ad.inland.base.network.EvvitraHttpNetCallBack;
import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.base.util.EvvitraAESUtils;
import cn.evvitra.ad.inland.base.util.app.EvvitraAppInfo;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.device.EvvitraDeviceInfo;
import cn.evvitra.ad.inland.base.util.event.EvvitraADEventManager;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;
import cn.evvitra.ad.inland.base.util.md5.MD5Utils;
import cn.evvitra.ad.inland.core.init.EvvitraSDk;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONObject;

public class GyConfigRequester {
    /**
     * Results are delivered only through httpConfigCallBack. Every call site tolerates a null
     * callback, in which case outcomes reach only the logs, the exception report and the event
     * upload.
     */
    public static void requestGyConfig(String mAppId, String mKey, HttpConfigCallBack<EvvitraServiceGYConfigBean> httpConfigCallBack) {
        try {
            LogEvvitra.e("Down 策略 : EvvitraCoreNetWorkProxy getGyData: ");
            final String autoServerUrl = EvvitraServiceConfigParse.getInstance().getAutoAttrUrl();
            // Kept in a final local so the code 11 branch can attach the exact encrypted request
            // to its exception report.
            final String parameterJson = buildAesParameterJson(mAppId, mKey);
            //请求的数据集合
            HttpRequestUtil.getGyData(autoServerUrl, parameterJson, new EvvitraHttpNetCallBack() {
                @Override
                public void onFail(EvvitraAdBaseError error, EvvitraADNetBodyParameter evvitraADNetBodyParameter) {
                    if (EvvitraSDkManager.getInstance().isEnableLog()) {
                        LogEvvitra.e("EvvitraCoreNetWorkProxy onFailure: " + error.getErrorMessage());
                    }
                    //配置获取失败
                    if (httpConfigCallBack != null) {
                        httpConfigCallBack.onFail(error);
                    }
                }

                @Override
                public void onSuccess(String data, EvvitraADNetBodyParameter evvitraADNetBodyParameter) {
                    try {
                        if (EvvitraSDkManager.getInstance().isEnableLog()) {
                            LogEvvitra.e("Down 策略 : EvvitraCoreNetWorkProxy onSuccess: " + data);
                        }

                        // Gson returns null for empty input, which is handled just below;
                        // malformed JSON throws JsonSyntaxException, which is caught further down.
                        EvvitraServiceGYConfigBean codeInfo = new Gson().fromJson(data, EvvitraServiceGYConfigBean.class);
                        if (codeInfo == null) {
                            //解析失败
                            if (httpConfigCallBack != null) {
                                httpConfigCallBack.onFail(EvvitraAdBaseError.SERVER_DATA_JSON_IS_NULL);
                            }
                        } else {
                            int code = codeInfo.getCode();
                            String message = codeInfo.getMessage();
                            if (EvvitraSDkManager.getInstance().isEnableLog()) {
                                LogEvvitra.e("Down 策略 : EvvitraCoreNetWorkProxy code=: " + code + " message=" + message);
                            }
                            // Code 0 succeeds with the freshly parsed bean and code 12 succeeds
                            // with the cached bean. Codes 1, 10, 11, 13 and any other value fail
                            // with error number 10000 and a message that embeds the code, e.g.
                            // "code =10message=广告位不存在".
                            switch (code) {
                                case 0:
                                    //请求配置成功
                                    if (httpConfigCallBack != null) {
                                        if (EvvitraSDkManager.getInstance().isEnableLog()) {
                                            LogEvvitra.e("Down 策略 : EvvitraCoreNetWorkProxy code 00000=: ");
                                        }
                                        httpConfigCallBack.onSuccess(data, codeInfo);
                                    }
                                    break;
                                case 1:
                                    //无效的媒体
                                    if (httpConfigCallBack != null) {
                                        httpConfigCallBack.onFail(new EvvitraAdBaseError(10000, "code =" + codeInfo.getCode() + "message=appid 不存在"));
                                    }
                                    break;
                                case 10:
                                    //广告位不存在
                                    if (httpConfigCallBack != null) {
                                        httpConfigCallBack.onFail(new EvvitraAdBaseError(10000, "code =" + codeInfo.getCode() + "message=广告位不存在"));
                                    }
                                    break;
                                case 11:
                                    //签名错误
                                    EvvitraSDkManager.getInstance().upLoadCatchException(new Throwable("签名不合法---" + parameterJson));
                                    if (httpConfigCallBack != null) {
                                        httpConfigCallBack.onFail(new EvvitraAdBaseError(10000, "code =" + codeInfo.getCode() + "message=请检查 appid和key是否正确" + codeInfo.getMessage()));
                                    }
                                    break;
                                case 12:
                                    //无更新
                                    if (httpConfigCallBack != null) {
                                        if (EvvitraSDkManager.getInstance().isEnableLog()) {
                                            LogEvvitra.e("Down 策略 : 配置未发生变化 : 1222" + data);
                                        }
                                        //未发生变化代表使用上一次数据
                                        EvvitraServiceGYConfigBean localServiceConfigBean = GyConfigCache.getInstance().getLocalConfig();
                                        if (localServiceConfigBean != null) {
                                            // Setting code 12 on the cached bean lets the receiver
                                            // tell an unchanged configuration from a fresh code 0
                                            // one.
                                            localServiceConfigBean.setCode(12);
                                        }
                                        httpConfigCallBack.onSuccess(data, localServiceConfigBean);
                                    }
                                    break;
                                case 13:
                                    if (httpConfigCallBack != null) {
                                        httpConfigCallBack.onFail(new EvvitraAdBaseError(10000, "code =" + codeInfo.getCode() + "message=" + codeInfo.getMessage()));
                                    }
                                    break;
                                default:
                                    LogEvvitra.e("EvvitraCoreNetWorkProxy default: " + code);
                                    if (httpConfigCallBack != null) {
                                        httpConfigCallBack.onFail(new EvvitraAdBaseError(10000, "code =" + code + "message=" + codeInfo.getMessage()));
                                    }
                                    break;
                            }
                            // Runs after the callback for every successfully parsed response and
                            // records the server code as the status; a reply with code 12 uploads
                            // status 12. It is skipped when parsing yields null or an exception is
                            // thrown.
                            if (evvitraADNetBodyParameter != null) {
                                evvitraADNetBodyParameter.setStatus(code);
                                EvvitraADEventManager.uploadNetEvent(evvitraADNetBodyParameter);
                            }
                        }

                    } catch (JsonSyntaxException e) {
                        // Malformed JSON maps to error number 10002, carrying the parser's
                        // message.
                        if (EvvitraSDkManager.getInstance().isEnableLog()) {
                            LogEvvitra.e("EvvitraCoreNetWorkProxy JsonSyntaxException: " + e.getMessage());
                        }
                        if (httpConfigCallBack != null) {
                            httpConfigCallBack.onFail(new EvvitraAdBaseError(10002, e.getMessage()));
                        }
                    } catch (Throwable e) {
                        // Any other throwable, including one thrown from inside the callback, is
                        // only reported here; the callback is not called.
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }
            });
        } catch (Throwable e) {
            // Catches failures while building the parameters or starting the request; the callback
            // is not invoked for these.
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * 返回加密请求参数
     */
    public static String buildAesParameterJson(String mAppId, String mKey) {
        // Stays empty if building or encrypting throws, so callers get "" rather than null.
        String parameterJson = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_id", mAppId);
            // The result has the shape {"app_id": id, "sd": ciphertext}. Only the app id travels
            // in clear text; the whole signed parameter set, including the key field, is inside
            // the ciphertext.
            jsonObject.put("sd", EvvitraAESUtils.encrypt(buildParameterJson(mAppId, mKey), "YOUR_AES_KEY", "0123abcdef456789"));
            parameterJson = jsonObject.toString();
        } catch (Exception e) {
            if (EvvitraSDkManager.getInstance().isEnableLog()) {
                LogEvvitra.e("getAESParameterJson ====getParameterJson 请求参数=====Exception=" + e);
            }
            e.printStackTrace();
            parameterJson = "";
        }
        if (EvvitraSDkManager.getInstance().isEnableLog()) {
            LogEvvitra.e("getAESParameterJson ====getParameterJson 请求参数=====" + parameterJson);
        }
        return parameterJson;
    }

    /**
     * 返回请求参数
     */
    public static String buildParameterJson(String mAppId, String mKey) {
        // Assigned only once the object is fully built, so a failure part-way returns "" instead
        // of a partial JSON.
        String parameterJson = "";
        // 日志中输出的参数不含 app_key
        String loggableJson = "";
        try {
            String configVer = EvvitraServiceConfigParse.getInstance().getCfgVerGy();
            // TextUtils.isEmpty treats null as empty. Normalizing to "" keeps cfg_ver in the JSON,
            // since JSONObject.put removes a key when given a null value. It also stops
            // StringBuilder from appending the text "null" to the sign input.
            if (TextUtils.isEmpty(configVer)) {
                configVer = "";
            }

            Application application = EvvitraSDkManager.getInstance().getApplication();

            EvvitraDeviceInfo evvitraDeviceInfo = EvvitraDeviceInfo.getInstance();
            EvvitraAppInfo evvitraAppInfo = EvvitraAppInfo.getInstance();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_id", mAppId);//应用唯一id
            jsonObject.put("app_ver", evvitraAppInfo.getVersionName(application));//应用包版本
            jsonObject.put("sdk_ver", EvvitraSDkManager.getInstance().getSdkVersionName());//sdk版本
            jsonObject.put("cfg_ver", configVer);//云控的版本
            jsonObject.put("os", evvitraDeviceInfo.getOs());
            jsonObject.put("os_ver", evvitraDeviceInfo.getOsv());// 系统版本
            jsonObject.put("platform_list", PlatformUtil.getPlatformList());//平台列表
            jsonObject.put("manufacturer", evvitraDeviceInfo.getManufacturer());//制造商
            jsonObject.put("brand", evvitraDeviceInfo.getBrand());//品牌
            jsonObject.put("model", evvitraDeviceInfo.getModel());//手机型号
            jsonObject.put("screen_width", evvitraDeviceInfo.getWidth(application));// 物理宽度，像素数
            jsonObject.put("screen_height", evvitraDeviceInfo.getHeight(application));//物理高度，像素数
            jsonObject.put("language", evvitraDeviceInfo.getLanguage());//语言
            jsonObject.put("timezone", evvitraDeviceInfo.getTimezone());//时区
            jsonObject.put("imei", evvitraDeviceInfo.getImei(application));//imei
            jsonObject.put("oaid", evvitraDeviceInfo.getOaid());//oaid
            jsonObject.put("android_id", evvitraDeviceInfo.getAndroidId(application));//android_id
            jsonObject.put("ua", evvitraDeviceInfo.getUserAgent(application));// 原始的User Agent
            jsonObject.put("package_name", EvvitraAppInfo.getInstance().getPackageName(application));//包名
            jsonObject.put("app_key", mKey);//secret
            // The sign input is a plain concatenation in a fixed order that differs from the JSON
            // field order; for example, height comes before width here. Changing the order or any
            // value changes the MD5. The SDK version here comes from EvvitraSDk, while the JSON
            // field reads it from EvvitraSDkManager.
            StringBuilder stringBuffer = new StringBuilder();
            stringBuffer.append(mAppId);
            stringBuffer.append(evvitraAppInfo.getVersionName(application));
            stringBuffer.append(evvitraDeviceInfo.getBrand());
            stringBuffer.append(configVer);
            stringBuffer.append(evvitraDeviceInfo.getLanguage());
            stringBuffer.append(evvitraDeviceInfo.getManufacturer());
            stringBuffer.append(evvitraDeviceInfo.getModel());
            stringBuffer.append(evvitraDeviceInfo.getOs());
            stringBuffer.append(evvitraDeviceInfo.getOsv());
            stringBuffer.append(PlatformUtil.getPlatformList());
            stringBuffer.append(evvitraDeviceInfo.getHeight(application));
            stringBuffer.append(evvitraDeviceInfo.getWidth(application));
            stringBuffer.append(EvvitraSDk.getSdkVersionName());
            stringBuffer.append(evvitraDeviceInfo.getTimezone());
            if (EvvitraSDkManager.getInstance().isEnableLog()) {
                LogEvvitra.e("ParameterCoreUtil ====stringBuffer =" + stringBuffer.toString());
            }
            // The key is appended only after the log statement, so the logged buffer never
            // contains it.
            stringBuffer.append(mKey);
            // The sign covers every appended field plus the key, so a key that does not match the
            // app id yields a different digest.
            jsonObject.put("sign", MD5Utils.getMD5Code(stringBuffer.toString()));//sign
            // Serialized before app_key is removed, so the returned string still includes app_key;
            // only the logged copy omits it.
            parameterJson = jsonObject.toString();
            jsonObject.remove("app_key");
            loggableJson = jsonObject.toString();
        } catch (Throwable e) {
            // On failure both strings stay "", so the log line below prints an empty parameter set
            // and the caller encrypts an empty string.
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
            if (EvvitraSDkManager.getInstance().isEnableLog()) {
                LogEvvitra.e("ParameterCoreUtil ====getParameterJson 请求参数=====Exception=" + e);
            }
        }

        if (EvvitraSDkManager.getInstance().isEnableLog()) {
            LogEvvitra.e("ParameterCoreUtil ====getParameterJson 请求参数=====" + loggableJson);
        }

        return parameterJson;
    }
}
