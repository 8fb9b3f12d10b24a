/*
 * Performs one blocking HTTP call with OkHttp from a RequestSpec and passes the status code and
 * body stream to a z. For GET, sendRequest first URL-encodes the spec's parameters into the query
 * string. It then appends an "r" region parameter and copies the spec's headers. For POST,
 * applyFormBody attaches a form body. After the call executes, the body is wrapped in a
 * GZIPInputStream when the response header asks for it. Any exception is logged and returned as a
 * z built from 7 that carries the exception.
 */
package net.jalvovia;

import android.text.TextUtils;

import androidx.compose.foundation.text.selection.j_2;

import com.google.common.base.z;
import com.google.crypto.tink.shaded.protobuf.d2_2;
import com.zeus.gmc.sdk.mobileads.columbus.remote.module.HttpRequest$Method;

import db.AdLogger;

import base.IoUtils;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import client.HttpClientHolder;
import params.KeyValuePair;

public final class NetworkClient extends IoUtils {

    /**
     * Pairs that are null, or whose name or value is empty, are silently skipped. With no params
     * the request still becomes a POST with an empty form body. Because builder.post sets the
     * body, the caller must not set another method or body afterwards.
     */
    public static void applyFormBody(Request.Builder builder, RequestSpec requestSpec) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        ArrayList params = (ArrayList) requestSpec.params;
        if (params != null && !params.isEmpty()) {
            for (int i = 0; i < params.size(); i++) {
                KeyValuePair pair = (KeyValuePair) params.get(i);
                if (pair != null && !TextUtils.isEmpty((String) pair.first) && !TextUtils.isEmpty((String) pair.second)) {
                    formBuilder.add((String) pair.first, (String) pair.second);
                }
            }
        }
        builder.post(formBuilder.build());
    }

    /**
     * Runs synchronously through execute(), so it blocks the calling thread until the response
     * headers arrive. It returns null only when execute() gives a null Response. Every other
     * outcome is a z.
     */
    public final z sendRequest(RequestSpec requestSpec) {
        String str = (String) requestSpec.url;
        z result;
        InputStream stream = null;
        if (requestSpec.method == HttpRequest$Method.GET) {
            ArrayList params = (ArrayList) requestSpec.params;
            StringBuffer stringBuffer = new StringBuffer();
            String query;
            encode:
            {
                if (params != null) {
                    int size = params.size();
                    for (int i = 0; i < size; i++) {
                        KeyValuePair pair = (KeyValuePair) params.get(i);
                        try {
                            // Pairs with a null value are left out of the query. If encoding
                            // throws, the labeled break sets query to null and skips the
                            // trailing-separator trim below.
                            if (pair.second == null) {
                                continue;
                            } else {
                                stringBuffer.append(URLEncoder.encode((String) pair.first, "UTF-8"));
                                stringBuffer.append("=");
                                stringBuffer.append(URLEncoder.encode((String) pair.second, "UTF-8"));
                                stringBuffer.append("&");
                            }
                        } catch (Exception e) {
                            e.toString();
                            pair.toString();
                            query = null;
                            break encode;
                        }
                    }
                }
                if (stringBuffer.length() > 0) {
                    // Drops the trailing "&" that the loop leaves after the last pair, so
                    // "a=1&b=2&" becomes "a=1&b=2".
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                }
                query = stringBuffer.toString();
            }
            if (!str.contains("?")) {
                str = str.concat("?");
            } else if (!TextUtils.isEmpty(query) && !str.endsWith("?") && !str.endsWith("&")) {
                str = str.concat("&");
            }
            str = j_2.o(str, query);
        }
        try {
            OkHttpClient client = HttpClientHolder.getClient();
            // HttpUrl.parse returns null for a malformed URL, so newBuilder then throws. The catch
            // below turns that into the failure result.
            HttpUrl parsedUrl = HttpUrl.parse(str);
            HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
            String region = "";
            // Three property keys are passed to d2_2.o in turn, and the first non-empty result
            // wins. If all are empty, the default locale's country code is used. The "r" parameter
            // is therefore always added, possibly with an empty value.
            if (!TextUtils.isEmpty("ro.miui.region")) {
                region = d2_2.o("ro.miui.region");
                if (TextUtils.isEmpty(region)) {
                    region = d2_2.o("ro.product.locale.region");
                }
                if (TextUtils.isEmpty(region)) {
                    region = d2_2.o("persist.sys.country");
                }
            }
            if (TextUtils.isEmpty(region)) {
                region = Locale.getDefault().getCountry();
            }
            urlBuilder.addQueryParameter("r", region);
            Request.Builder builder = new Request.Builder();
            builder.url(urlBuilder.build());
            // The response's matching "AD-Content-Encoding" header is checked below to decide
            // whether to gzip-decode the body by hand.
            builder.addHeader("AD-Accept-Encoding", "gzip");
            ArrayList headers = (ArrayList) requestSpec.headers;
            if (headers != null) {
                int headerCount = headers.size();
                for (int i = 0; i < headerCount; i++) {
                    KeyValuePair header = (KeyValuePair) headers.get(i);
                    // addHeader keeps duplicates instead of replacing them. OkHttp throws on a
                    // null name or value, and that exception ends in the failure result.
                    builder.addHeader((String) header.first, (String) header.second);
                }
            }
            if (requestSpec.method == HttpRequest$Method.POST) {
                applyFormBody(builder, requestSpec);
            } else {
                builder.get();
            }
            Response response = client.newCall(builder.build()).execute();
            if (response != null) {
                // With no body, the result carries the status code and a null stream.
                if (response.body() == null) {
                    result = new z(response.code(), stream);
                } else {
                    stream = response.body().byteStream();
                    String contentEncoding = response.header("AD-Content-Encoding");
                    if (!TextUtils.isEmpty(contentEncoding)) {
                        String lowerCase = contentEncoding.toLowerCase(Locale.getDefault());
                        // The match is a case-insensitive substring test, so any encoding value
                        // containing "gzip" switches to decompressing the body.
                        if (!TextUtils.isEmpty(lowerCase) && lowerCase.indexOf("gzip") >= 0) {
                            stream = new GZIPInputStream(response.body().byteStream());
                        }
                    }
                    int code = response.code();
                    response.body().contentLength();
                    // Neither the response nor the stream is closed here. Whoever consumes the
                    // result must close the stream to release the connection.
                    result = new z(code, stream);
                }
            } else {
                result = null;
            }
            return result;
        } catch (Exception e) {
            AdLogger.logError("coo2iico", "performRequest", e);
            // Network errors, parse errors and header errors all end here. The error is logged
            // with the tag "performRequest", and the exception is stored in d_3 so callers receive
            // a value instead of a thrown exception.
            z failure = new z(7);
            failure.d_3 = e;
            return failure;
        }
    }
}
