/*
 * Builds protobuf log records stamped with the RUNNING type and the current time, and sends each
 * one as a one-item list through the SDK helper's heartbeat call. A saved error-log file is read
 * on the SDK executor and sent as an ERROR record under the module name AndroidException. It is
 * deleted only from the success callback, so a failed upload leaves the file for a later attempt.
 */
package com.bririvan.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.common.proto.DMLog;
import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.http.TaskCallback;

import java.io.File;
import java.util.ArrayList;

public class LogUploader {

    public static DMLog.LogInfo buildInfoLog(String str, String str2) {
        return buildLog(DMLog.LogLevel.INFO, str, str2);
    }

    public static void uploadErrorLog(final File logFile) {
        String readFileText = CacheFileStore.readFileText(logFile);
        Logger2.logError("本地保存的错误日志 : " + readFileText);
        // An empty or unreadable file sends nothing, and the file is kept.
        if (!TextUtils.isEmpty(readFileText)) {
            uploadLog(buildErrorLog("AndroidException", readFileText), new TaskCallback() {
                @Override
                public void onSuccess() {
                    Logger2.logError("错误日志上传成功,开始删除");
                    File file = logFile;
                    if (file != null && file.exists()) {
                        logFile.delete();
                    }
                }
            });
        }
    }

    public static DMLog.LogInfo buildErrorLog(String str, String str2) {
        return buildLog(DMLog.LogLevel.ERROR, str, str2);
    }

    public static void uploadLocalErrorLogs(Context context) {
        final File errorLogFile = CacheFileStore.getErrorLogFile(context);
        if (errorLogFile.exists()) {
            // The file read and the upload run on the SDK executor, off the caller's thread.
            SdkGlobals.getExecutor().submit(() -> uploadErrorLog(errorLogFile));
        }
    }

    public static void uploadLog(DMLog.LogInfo logInfo, TaskCallback taskCallback) {
        Logger2.logInfo("开始上报日志 : " + logInfo.toString());
        ArrayList<DMLog.LogInfo> arrayList = new ArrayList<>();
        arrayList.add(logInfo);
        SdkGlobals.getSdkHelper().doSendHeartbeat(arrayList, taskCallback);
    }

    /**
     * The module and message go in as given; the level is the caller's choice, but the type is
     * always RUNNING.
     */
    public static DMLog.LogInfo buildLog(DMLog.LogLevel logLevel, String str, String str2) {
        DMLog.LogInfo.Builder newBuilder = DMLog.LogInfo.newBuilder();
        newBuilder.setLevel(logLevel);
        newBuilder.setType(DMLog.LogType.RUNNING);
        newBuilder.setLogTime(System.currentTimeMillis());
        newBuilder.setModule(str);
        newBuilder.setMsg(str2);
        return newBuilder.build();
    }

    public static void uploadLog(DMLog.LogInfo logInfo) {
        uploadLog(logInfo, null);
    }
}
