/*
 * Encrypts an outgoing OkHttp request by packing its method, encoded query, headers and Base64
 * body into one JSON object, encrypting that JSON with AES/CBC under the key and IV from
 * AesKeyHolder, and rebuilding the request around the ciphertext. The constructor takes URL
 * patterns and a query whitelist from an XoutTask. encryptRequest then returns a builder whose
 * request is always a POST carrying only the ciphertext, keeping only whitelisted query parameters
 * in the URL.
 */
package encryption;

import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import media.cache.XoutTask;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v4.AesKeyHolder;

public final class EncryptedRequestInterceptor extends EncryptedRequestBase {

    /**
     * When null, no query parameter survives in the rewritten URL, though the full query still
     * travels inside the encrypted payload.
     */
    public final String[] whitelistParams;

    public EncryptedRequestInterceptor(XoutTask task) {
        urlPatterns = (ArrayList) task.patterns;
        whitelistParams = (String[]) task.queryWhitelist;
    }

    /**
     * The caller must build the returned builder; the original request is only read, never
     * changed.
     */
    @Override
    public final Request.Builder encryptRequest(Request request) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        byte[] bytes;
        RequestBody originalBody = request.body();
        // Requests without a body, such as a GET, encrypt an empty array, so the JSON "body" field
        // becomes an empty Base64 string.
        if (originalBody != null) {
            Buffer buf = new Buffer();
            try {
                originalBody.writeTo(buf);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            bytes = buf.readByteArray();
            buf.close();
        } else {
            bytes = new byte[0];
        }

        new HashMap();
        new HashMap();
        String method = request.method();
        HttpUrl originalUrl = request.url();
        String encodedQuery = originalUrl.encodedQuery();
        request.headers();
        // toMultimap groups repeated headers under one name, so each header becomes a JSON array
        // holding all of its values in order.
        Map<String, List<String>> sourceMap = request.headers().toMultimap();
        Map<String, List<String>> headersMap = new HashMap<>();
        headersMap.putAll(sourceMap);

        JSONObject payload = new JSONObject();
        String base64Body = Base64.encodeToString(bytes, Base64.NO_WRAP);
        payload.put("method", method);
        payload.put("query", encodedQuery);
        JSONObject headerObj = new JSONObject();
        for (Map.Entry<String, List<String>> header : headersMap.entrySet()) {
            JSONArray headerValues = new JSONArray();
            List<String> value = header.getValue();
            if (value != null) {
                for (String v : value) {
                    headerValues.put(v);
                }
            }
            headerObj.put(header.getKey(), headerValues);
        }
        payload.put("headers", headerObj);
        payload.put("body", base64Body);

        String inputStr = payload.toString();

        // encrypt data
        final AesKeyHolder aesKeyHolder = AesKeyHolder.getInstance();
        byte[] inputBytes = inputStr.getBytes();
        // The same holder key and IV are used for every request, so identical payloads give
        // identical ciphertext.
        byte[] key = (byte[]) aesKeyHolder.key;
        byte[] iv = (byte[]) aesKeyHolder.iv;
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        // PKCS5 padding rounds the ciphertext up to the next multiple of 16 bytes, for example a
        // 30-byte JSON gives 32 bytes and a 32-byte JSON gives 48.
        byte[] encrypted = cipher.doFinal(inputBytes);

        // Request Body
        RequestBody requestBody = RequestBody.create(
                originalBody != null ? originalBody.contentType() : MediaType.parse("application/octet-stream"),
                encrypted);

        // set url
        HttpUrl.Builder newUrlBuilder = originalUrl.newBuilder().query(null);
        if (whitelistParams != null) {
            Set<String> whitelistParamsSet = new HashSet<>(Arrays.asList(whitelistParams));
            // Walking by index keeps repeated whitelisted names, so a query like a=1&b=2&a=3 with
            // whitelist {a} becomes a=1&a=3.
            for (int i = 0; i < originalUrl.querySize(); i++) {
                String paramName = originalUrl.queryParameterName(i);
                if (whitelistParamsSet.contains(paramName)) {
                    newUrlBuilder.addQueryParameter(paramName, originalUrl.queryParameterValue(i));
                }
            }
        }
        HttpUrl newUrl = newUrlBuilder.build();

        // The original method is overwritten with POST, because its real value is now carried only
        // inside the encrypted JSON; Content-Length is the ciphertext length.
        return request.newBuilder()
                .url(newUrl)
                .header("Content-Length", String.valueOf(requestBody.contentLength()))
                .method("POST", requestBody);
    }
}
