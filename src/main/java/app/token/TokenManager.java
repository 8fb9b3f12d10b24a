/*
 * Supplies per-project access tokens by looking first in an in-memory map, then in one encrypted
 * preference entry, "loc_token", that holds a JSON object keyed by project ID, and finally by
 * fetching a new token using the project's server config. A fetched token that passes isTokenValid
 * is written to both the map and the preference entry, and the screen state's active flag and
 * slots 0 and 1 are then cleared. fetchToken uses the refreshing flag to let only one fetch run at
 * a time.
 */
package app.token;

import app.config.AppConfigStore;

import android.text.TextUtils;

import crypto.TokenCipher;

import coil3.network.g;

import com.ot.pubsub.net.j_2;

import util.IoUtils;

import state.ScreenStateManager;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import storage.PreferenceStore;
import storage.RequestLimiter;

import org.json.JSONObject;

import server.ServerConfig;

public final class TokenManager {
    /**
     * Lazily created singleton; volatile so that the double-checked locking in getInstance
     * publishes a fully built object to other threads.
     */
    public static volatile TokenManager instance;
    public volatile boolean refreshing = false;
    /**
     * Keyed by project ID; entries are checked with isTokenValid before use, so a stale entry is
     * bypassed rather than removed.
     */
    public ConcurrentHashMap<String, TokenInfo> tokenCache = new ConcurrentHashMap<>();

    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }

        return instance;
    }

    /**
     * Adds or replaces one project's entry in the stored encrypted JSON object while keeping the
     * other projects' entries; any failure, such as decrypted text that is not JSON, is logged and
     * nothing is written.
     */
    public static void putProjectIdToken(String projectId, String tokenJson) {
        try {
            PreferenceStore.init();
            String stored = PreferenceStore.prefs.getString("loc_token", "");
            if (!TextUtils.isEmpty(stored)) {
                String key = TokenCipher.defaultKey;
                String decrypted = TokenCipher.decrypt(stored, key);
                if (!TextUtils.isEmpty(decrypted)) {
                    JSONObject json = new JSONObject(decrypted);
                    json.put(projectId, tokenJson);
                    PreferenceStore.putString("loc_token", TokenCipher.encrypt(json.toString(), key));
                    return;
                }
            }
            // Reached when nothing is stored or decryption gives an empty result: a fresh object
            // holding only this project replaces the stored value.
            JSONObject newJson = new JSONObject();
            newJson.put(projectId, tokenJson);
            PreferenceStore.putString("loc_token", TokenCipher.encrypt(newJson.toString(), TokenCipher.defaultKey));
        } catch (Exception e) {
            IoUtils.logDebug("b", "putProjectIdTokenBySP Exception:" + e.getMessage());
        }
    }

    /**
     * A token is valid while its age in seconds plus 180 stays below expiresIn. Example: created
     * at 1,000,000 ms and checked at 4,600,000 ms gives 3600 + 180 = 3780, so expiresIn 3600 fails
     * and 7200 passes.
     */
    public static boolean isTokenValid(TokenInfo tokenInfo) {
        try {
            if (tokenInfo != null) {
            if (!TextUtils.isEmpty(tokenInfo.token)) {

                long currentTimeMillis = System.currentTimeMillis();
                long createTime = tokenInfo.createTime;
                // A creation time later than the current clock falls through to false.
                if (currentTimeMillis >= createTime) {
                    // Seconds since the token was issued, plus a 180 s safety margin.
                    long interval = ((currentTimeMillis - createTime) / 1000) + 180;
                    if (interval >= tokenInfo.expiresIn) {
                        IoUtils.logDebug("b", "interval:" + interval + "_expires:" + tokenInfo.expiresIn + "_isValid:false");
                        return false;
                    }
                    return true;
                }

            }
         }
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Returns the first valid token from the memory map, the stored preference entry or a new
     * fetch, in that order, and returns an empty string when all three fail, including when
     * another fetch is already running.
     */
    public final String getToken(String projectId) {
        String token = "";

        if (isTokenValid(this.tokenCache.get(projectId))) {
            return this.tokenCache.get(projectId).token;
        }

        TokenInfo tokenInfo = null;
        try {
            PreferenceStore.init();
            String string = PreferenceStore.prefs.getString("loc_token", "");
            if (!TextUtils.isEmpty(string)) {
                // The decrypted text is one JSON object for all projects; optString gives an empty
                // string for an unknown project, and any decrypt or parse error leaves tokenInfo
                // null so that the fetch step runs.
                JSONObject jSONObject = new JSONObject(TokenCipher.decrypt(string, TokenCipher.defaultKey));
                tokenInfo = TokenInfo.parse(jSONObject.optString(projectId));
            }
        } catch (Exception ignored) {
        }

        if(isTokenValid(tokenInfo)){
            // Copies the stored token into memory so that later calls skip decryption.
            this.tokenCache.put(projectId, tokenInfo);
            return tokenInfo.token;
        }

        TokenInfo tokenInfo2 = fetchToken(projectId);
        if (isTokenValid(tokenInfo2)) {
            this.tokenCache.put(projectId, tokenInfo2);
            putProjectIdToken(projectId, tokenInfo2.json);
            // Screen state is reset only after a new token is fetched, not when a cached or stored
            // token is returned.
            ScreenStateManager.getInstance().setActive(false);
            ScreenStateManager.getInstance().setSlotActive(0, false);
            ScreenStateManager.getInstance().setSlotActive(1, false);
            return tokenInfo2.token;
        }

        return token;
    }

    /**
     * Replaces the cached token with a placeholder and empties the whole stored entry, which drops
     * every project's stored token, then fetches a new token for this project; if the fetch is
     * skipped or invalid, the placeholder stays in the map.
     */
    public final void forceRefreshToken(String projectId) {
        try {
            this.tokenCache.put(projectId ,new TokenInfo());

            PreferenceStore.putString("loc_token", "");

            TokenInfo tokenInfo = fetchToken(projectId);
            if (isTokenValid(tokenInfo)) {
                this.tokenCache.put(projectId, tokenInfo);
                putProjectIdToken(projectId, tokenInfo.json);
                ScreenStateManager.getInstance().setActive(false);
                ScreenStateManager.getInstance().setSlotActive(0, false);
                ScreenStateManager.getInstance().setSlotActive(1, false);
            }
        } catch (Exception e) {
            IoUtils.logWarning("b", "forceRefreshToken Exception：" + e.getMessage());
            return;
        }
    }

    /**
     * Returns null without a call when a fetch is already marked as running, when RequestLimiter
     * reports the "b" key as limited, when the project has no server config, or on any exception.
     */
    public final TokenInfo fetchToken(String projectId) {
        boolean started = false;
        try {
            if (this.refreshing || RequestLimiter.isLimited("b")) {
                return null;
            }

            this.refreshing = true;
            // started records that this call set the flag, so the finally block clears it only for
            // the call that owns it, and the early return above never clears another call's flag.
            started = true;
            ServerConfig serverConfig = AppConfigStore.getInstance().getServerConfig(projectId);
            if (serverConfig != null) {
                String baseUrl = serverConfig.baseUrl;
                HashMap<String, String> params = new HashMap<>();
                params.put("timestamp", String.valueOf(System.currentTimeMillis()));

                // The result of the call built from baseUrl, the token path and these parameters
                // goes to TokenInfo.parse; the finally block still resets refreshing after this
                // return.
                return TokenInfo.parse(g.e(baseUrl, j_2.a(j_2.d(), "/api/v1/token"), params));
            }
        } catch (Exception ignored) {
        } finally {
            if (started) {
                this.refreshing = false;
            }
        }

        return null;
    }
}
