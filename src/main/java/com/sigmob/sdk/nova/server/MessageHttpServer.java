/*
 * Local HTTP server on a NanoHTTPD base that turns GET requests into listener callbacks. serve
 * answers OPTIONS preflight requests with CORS headers. It routes GET on /rewardInfo, /pageInfo
 * and /queryApp to MessageListener.onRequest with a MessageManager action, and answers other paths
 * or methods with a JSON error. Every JSON reply goes through jsonResponse, which adds
 * Access-Control-Allow-Origin * and echoes the body to onMessage. Error replies also log a FAILURE
 * map through EventLogger.
 */
package com.sigmob.sdk.nova.server;

import com.sigmob.sdk.base.utils.CollectionUtils;
import com.sigmob.sdk.base.utils.JsonUtils;
import com.sigmob.sdk.base.utils.ObjectUtils;
import com.sigmob.sdk.base.utils.TextUtils2;
import com.sigmob.sdk.nova.elonen.NanoHTTPD;
import com.sigmob.sdk.nova.logs.EventLogger;
import com.sigmob.sdk.nova.manager.AdTracker2;
import com.sigmob.sdk.nova.network.model.ApiResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地消息 HTTP 服务
 */
public class MessageHttpServer extends NanoHTTPD {
    private static final String TAG = "MessageNanoHttpServer";
    // 回复 Content-Type
    private static final String JSON_CONTENT_TYPE = "application/json; charset=utf-8";

    /**
     * 请求路径与指令转换，指令为发送的消息参数
     */
    private static final String REWARD_INFO_PATH = "/rewardInfo";
    private static final String PAGE_INFO_PATH = "/pageInfo";
    private static final String QUERY_APP_PATH = "/queryApp";

    /**
     * 消息监听
     */
    public interface MessageListener {
        void onMessage(String msg);

        void onRequest(String action, Map<String, List<String>> params);
    }

    private MessageListener listener;

    public MessageHttpServer(int port) {
        super(port);
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        Method method = session.getMethod();
        session.c();
        session.f();
        Map<String, List<String>> params = session.getParameters();

        // CORS 预检请求
        if (method == Method.OPTIONS) {
            notifyListener(TAG, "serve:response: \n" + "CORS");
            Response response = NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "text/plain", "CORS");
            addCorsHeader(response);
            response.addHeader("Access-Control-Allow-Headers", "Content-Type");
            response.addHeader("Access-Control-Allow-Methods", "POST, GET, OPTIONS");
            return response;
        }

        try {
            if (method == Method.GET) {
                // The success reply (code 0, msg "ok", empty data) is serialized here, before
                // routing. onMessage therefore sees it even when the request is later rejected
                // with an error.
                ApiResponse<Object> response = new ApiResponse<Object>() {{
                    code = 0;
                    msg = "ok";
                    data = "";
                }};
                Response jsonResponse = jsonResponse(Response.Status.OK, response);
                switch (uri) {
                    case REWARD_INFO_PATH:
                    case PAGE_INFO_PATH:
                        // Only the presence of the event_type key is checked. An empty value list
                        // still passes.
                        if (!(ObjectUtils.isNotNull(params) && params.containsKey("event_type"))) {
                            return badRequest("Params error: Not find event_type");
                        } else if (ObjectUtils.isNotNull(listener)) {
                            // /rewardInfo maps to ACTION_MSG and /pageInfo to ACTION_PAGE_MSG.
                            // With no listener set, the caller still gets the ok reply.
                            listener.onRequest(uri.equals(REWARD_INFO_PATH) ? MessageManager.ACTION_MSG : MessageManager.ACTION_PAGE_MSG, params);
                        }
                        return jsonResponse;

                    case QUERY_APP_PATH:
                        String pkg = null;
                        String quickPkg = null;
                        String tid = null;
                        if (params != null) {
                            List<String> appList = params.get("app");
                            // Only the first value of each parameter is used. A missing or empty
                            // list gives null.
                            pkg = CollectionUtils.isEmpty(appList) ? null : appList.get(0);

                            List<String> pkgList = params.get("pkg");
                            quickPkg = CollectionUtils.isEmpty(pkgList) ? null : pkgList.get(0);

                            List<String> tidList = params.get("tid");
                            tid = CollectionUtils.isEmpty(tidList) ? null : tidList.get(0);

                            // This runs before the emptiness check below, so the download start is
                            // attempted even when one of the three values is null.
                            AdTracker2.trackDownloadStart(tid, pkg, quickPkg);
                        }

                        // All three values are required. For example, app and pkg without tid
                        // gives a 400 reply.
                        if (TextUtils2.isEmpty(pkg)
                                || TextUtils2.isEmpty(quickPkg)
                                || TextUtils2.isEmpty(tid)) {
                            return badRequest("Params error: Quick params is empty");
                        } else if (ObjectUtils.isNotNull(listener)) {
                            listener.onRequest(MessageManager.ACTION_INSTALL, params);
                        }
                        return jsonResponse;
                }
                // A GET to any other path gets a 501 reply.
                return errorResponse("Not implemented function:" + uri, "501", Response.Status.NOT_IMPLEMENTED);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions inside routing become a 500 reply carrying the exception message.
            return errorResponse("Server error:" + e.getMessage(), "500", Response.Status.INTERNAL_ERROR);
        }

        // Reached by every method other than GET and OPTIONS.
        return errorResponse("Server error", "500", Response.Status.INTERNAL_ERROR);
    }

    public MessageHttpServer(String host, int port) {
        super(host, port);
    }

    /**
     * 回复 Json 数据
     */
    private <T> Response jsonResponse(Response.Status status, ApiResponse<T> data) {
        String msg = JsonUtils.toJson(data);
        notifyListener(TAG, "serve:response: \n" + msg);
        Response response = NanoHTTPD.newFixedLengthResponse(status, JSON_CONTENT_TYPE, msg);
        addCorsHeader(response);
        return response;
    }

    private Response errorResponse(String msg, String code, Response.Status status) {
        // The failure is logged before the reply is built. The reply body always carries code -1,
        // while the numeric status goes into the log map and the HTTP status.
        logFailure(EventLogger.EventType.NANO_HTTP_SERVER, code, msg);
        ApiResponse response = new ApiResponse();
        response.code = -1;
        response.msg = msg;
        return jsonResponse(status, response);
    }

    private void logFailure(EventLogger.EventType eventType, String code, String msg) {
        HashMap<String, String> mainMap = new HashMap<>();
        mainMap.put("tag", TAG);
        mainMap.put("code", code);
        mainMap.put("msg", msg);
        EventLogger.logEventMap(eventType, EventLogger.ResultStatus.FAILURE, mainMap);
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    private void notifyListener(String tag, String msg) {
        // Without a listener the message is dropped, and the tag argument is not used.
        if (ObjectUtils.isNotNull(listener)) {
            listener.onMessage(msg);
        }
    }

    private void addCorsHeader(Response response) {
        response.addHeader("Access-Control-Allow-Origin", "*");
    }

    private Response badRequest(String msg) {
        return errorResponse(msg, "400", Response.Status.BAD_REQUEST);
    }

}
