/*
 * POST request that asks the server for the reward status of one reward_check_uniq value. create
 * stores the token and the value and attaches the response listener. When the request runs,
 * getHeaders and getBody rebuild the signed headers and the JSON body on every call.
 * parseNetworkResponse turns the reply into ApiResponse<RewardStatus>.
 */
package com.sigmob.sdk.nova.network.http;

import com.czhj.volley.NetworkResponse;
import com.czhj.volley.ParseError;
import com.czhj.volley.Response;
import com.czhj.volley.toolbox.HttpHeaderParser;
import com.sigmob.sdk.base.utils.JsonUtils;
import com.sigmob.sdk.nova.ext.SignUtils;
import com.sigmob.sdk.nova.network.model.ApiResponse;
import com.sigmob.sdk.nova.network.model.RewardStatus;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 激励视频reward_check_uniq 校验服务器状态
 */
public class RewardStatusRequest extends SdkRequest<ApiResponse<RewardStatus>> {

    private static final String BASE_URL = "https://service.example";
    private static final String REWARD_STATUS_URL = BASE_URL + "/v1/adx/bid/reward/status";

    private String token;
    private String rewardCheckUniq;

    public RewardStatusRequest(int method, String url, Response.ErrorListener listener) {
        super(method, url, null);
    }

    public static RewardStatusRequest create(String token, String rewardCheckUniq, ResponseListener<ApiResponse<RewardStatus>> listener) {

        // The method is always POST and the URL is always the fixed status URL.
        RewardStatusRequest request = new RewardStatusRequest(Method.POST, REWARD_STATUS_URL, null);
        request.token = token;
        request.rewardCheckUniq = rewardCheckUniq;
        request.setResponseListener(listener);
        return request;
    }


    public Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        // A random UUID with its hyphens removed gives a 32-character id. A new one is made on
        // every call, so repeated getHeaders calls produce different ids and signatures.
        String requestId = UUID.randomUUID().toString().replace("-","");
        String token = this.token;
        // The signature covers the id followed by the token. A null token is concatenated as the
        // text "null".
        String sign = SignUtils.sign(requestId + token);
        headers.put("x-req-id", requestId);
        headers.put("x-req-token", token);
        headers.put("x-req-sign", sign);
        return headers;
    }


    public byte[] buildBody() {
        Map<String, String> map = new HashMap<>();
        // The body is a one-key JSON object, for example {"reward_check_uniq":"abc"}.
        map.put("reward_check_uniq", rewardCheckUniq);
        String jsonParams = JsonUtils.toJson(map);
        try {
            // If encoding fails, the body is null.
            return jsonParams.getBytes("utf-8");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     *            要发送的body数据
     */
    @Override
    public byte[] getBody() {
        return buildBody();
    }
    /**
     *            请求类型
     */
    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() {
        return buildHeaders();
    }


    @Override
    public Response<ApiResponse<RewardStatus>> parseNetworkResponse(NetworkResponse response) {
        try {
            // Missing response bytes become a ParseError before any decoding.
            if (response.data == null) {
                return Response.error(new ParseError(response));
            }

            String charset = HttpHeaderParser.parseCharset(response.headers);
            String json = new String(response.data, charset);
            // The parameterized type is built at runtime so that the data field is parsed as
            // RewardStatus.
            ApiResponse<RewardStatus> apiResponse = (ApiResponse<RewardStatus>) JsonUtils.fromJson(json, new JsonUtils.ParameterizedTypeImpl(ApiResponse.class
                    , new Type[]{RewardStatus.class}));
            return Response.success(apiResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Throwable e) {
            return Response.error(new ParseError(e));
        }
    }
}
