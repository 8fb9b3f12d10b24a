/*
 * Adapts an ad SDK to a host-side Bridge that addresses work by integer function ids and exchanges
 * data as SparseArrays keyed by integers. call converts the incoming ValueSet and hands it to
 * applyFunction, which dispatches on the id. Id 8240 builds an AdConfig from the arguments, stores
 * it in the shared config field, passes this adapter to the config's callback, and then
 * initializes the SDK once per instance under a class-wide lock. It reports either ready or
 * failure through the same callback. The other ids return version strings or a cached value, or
 * refresh settings, and all of them rely on config having been set by 8240 first.
 */
package mediation.baidu;

import android.content.Context;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.AdSettings;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import ads.SdkInitState;
import ads.config.AdConfig;
import config.ResultValue;

import adapter.AdapterBase;
import adapter.ValueConverter;

import values.ValueReader;

import common.GlobalSettings;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import org.json.JSONObject;

public abstract class BaiduBridgeAdapter extends AdapterBase implements Bridge {
    /**
     * Null until function 8240 runs; onInitFail, notifyReady and the 8105 and 8124 branches
     * dereference it without a null check, so they depend on 8240 having run first.
     */
    public AdConfig config;

    // Reports a failed SDK initialization through the config callback.
    public final void onInitFail(String message) {
        Function callback = config.getCallback();
        // With no callback registered, the failure is not reported anywhere.
        if (callback != null) {
            // The error record holds a false flag at -999903, code 80000 and a fixed text at
            // -999901.
            SparseArray error = new SparseArray();
            error.put(-999903, Boolean.FALSE);
            error.put(-999900, 80000);
            error.put(-999901, "baidu init fail");
            SparseArray result = new SparseArray();
            result.put(-99999987, 8123);
            result.put(-99999985, Void.class);
            result.put(8022, new ResultValue(ValueConverter.DEFAULT));
            // The same error array is stored under two keys, so a reader of either key gets the
            // same record.
            result.put(-999902, error);
            result.put(-99999979, error);
            callback.apply(result);
        }
    }

    @Override
    public final Object applyFunction(int funcId, SparseArray args, Class callType) {
        // Function 8240 is the initialization path; like every branch except the version and cache
        // queries, it returns null at the end.
        if (funcId == 8240) {
            Object nested;
            // The context is read from argument 8009 with a null default and is used only later,
            // by initSdk.
            Context context = (Context) ValueReader.read(args.get(8009), Context.class, null);
            SparseArray config = ValueConverter.toSparseArray(ValueReader.read(args.get(8424), Object.class, null));

            AdConfig adConfig = new AdConfig(1);
            // When argument 8424 converts to null, the AdConfig keeps no cache, options or
            // settings, and the reads below fall back to their defaults.
            if (config != null) {
                adConfig.cache = config;

                nested = ValueReader.read(config.get(8457), Object.class, null);
                if (nested != null)
                    adConfig.options = ValueConverter.toSparseArray(nested);

                nested = ValueReader.read(config.get(8475), Object.class, null);
                if (nested != null)
                    adConfig.settings = ValueConverter.toSparseArray(nested);
            }

            // The debug flag is false when there is no cache; otherwise it is read from cache key
            // 1 with false as the default.
            GlobalSettings.debugMode = adConfig.cache != null ? (boolean) ValueReader.read(adConfig.cache.get(1), Boolean.class, false) : false;
            SparseArray cache2 = adConfig.cache;
            if (cache2 != null) {
                boolean isDebugMode = (boolean) ValueReader.read(cache2.get(1), Boolean.class, false);
            }
            if (adConfig.hasBuffer()) {
                String testName = (String) ValueReader.read(adConfig.cache.get(8010), String.class, null);
            }
            if (adConfig.hasBuffer()) {
                String appKey = (String) ValueReader.read(adConfig.cache.get(3), String.class, null);
            }
            if (adConfig.hasBuffer()) {
                String sdkName = (String) ValueReader.read(adConfig.cache.get(8), String.class, null);
            }
            if (adConfig.hasBuffer()) {
                String sdkKey = (String) ValueReader.read(adConfig.cache.get(8003), String.class, null);
            }
            if (adConfig.hasBuffer()) {
                String sdkSecret = (String) ValueReader.read(adConfig.cache.get(8005), String.class, null);
            }
            Objects.toString(adConfig.getCallback());
            if (adConfig.hasBuffer()) {
                int sdkTag = (int) ValueReader.read(adConfig.cache.get(7), Integer.class, 0);
            }
            SparseArray cache3 = adConfig.cache;
            if (cache3 != null) {
                String cacheValue = (String) ValueReader.read(adConfig.cache.get(8410), String.class, null);
            }
            SparseArray cache4 = adConfig.cache;
            if (cache4 != null) {
                String cacheValue = (String) ValueReader.read(adConfig.cache.get(8411), String.class, null);
            }
            SparseArray cache5 = adConfig.cache;
            if (cache5 != null) {
                String cacheValue = (String) ValueReader.read(adConfig.cache.get(8413), String.class, null);
            }
            SparseArray cache6 = adConfig.cache;
            if (cache6 != null) {
                String cacheValue = (String) ValueReader.read(adConfig.cache.get(8414), String.class, null);
            }
            SparseArray cache7 = adConfig.cache;
            if (cache7 != null) {
                String cacheValue = (String) ValueReader.read(adConfig.cache.get(8417), String.class, null);
            }

            SparseArray cache8 = adConfig.cache;
            Map configMap = cache8 != null ? (Map) ValueReader.read(adConfig.cache.get(8425), Map.class, null) : new HashMap();
            Objects.toString(configMap);

            // prepare runs only after cache, options and settings have been attached from keys
            // 8424, 8457 and 8475, so it sees the complete configuration.
            adConfig.prepare();

            SparseArray cache9 = adConfig.options;
            if (cache9 != null) {
                boolean cacheValue = (boolean) ValueReader.read(adConfig.options.get(8458), Boolean.class, false);
            }
            SparseArray options = adConfig.options;
            if (options != null) {
                String cacheValue = (String) ValueReader.read(adConfig.options.get(8459), String.class, null);
            }
            SparseArray cache10 = adConfig.options;
            if (cache10 != null) {
                String cacheValue = (String) ValueReader.read(adConfig.options.get(8460), String.class, null);
            }
            SparseArray cache11 = adConfig.options;
            if (cache11 != null) {
                boolean cacheValue = (boolean) ValueReader.read(adConfig.options.get(8461), Boolean.class, false);
            }
            SparseArray cache12 = adConfig.options;
            Map map = cache12 != null ? (Map) ValueReader.read(adConfig.options.get(8462), Map.class, null) : new HashMap();
            Objects.toString(map);
            SparseArray cache13 = adConfig.options;
            JSONObject readValue;
            if (cache13 != null)
                readValue = (JSONObject) ValueReader.read(adConfig.options.get(8463), JSONObject.class, null);
            else
                readValue = null;
            Objects.toString(readValue);
            SparseArray options2 = adConfig.options;
            if (options2 != null) {
                String cacheValue = (String) ValueReader.read(adConfig.options.get(8464), String.class, null);
            }
            SparseArray cache14 = adConfig.options;
            if (cache14 != null) {
                boolean cacheValue = (boolean) ValueReader.read(adConfig.options.get(8465), Boolean.class, false);
            }
            SparseArray cache15 = adConfig.options;
            if (cache15 != null) {
                boolean cacheValue = (boolean) ValueReader.read(adConfig.options.get(8466), Boolean.class, false);
            }
            SparseArray cache16 = adConfig.options;
            if (cache16 != null) {
                boolean cacheValue = (boolean) ValueReader.read(adConfig.options.get(8467), Boolean.class, false);
            }

            // The config is stored before the callback and the init block because onInitFail,
            // notifyReady and the init code all read this.config.
            this.config = adConfig;
            Function callback = adConfig.getCallback();
            if (callback != null) {
                SparseArray result = new SparseArray();
                androidx.core.content.b_2.B(8266, result, -99999987, -99999985, Void.class);
                // The callback receives this adapter under key 8021 before the SDK is initialized,
                // so the host holds the bridge even if initialization later fails.
                result.put(8021, this);
                callback.apply(result);
            }

            // The lock is the class object, so initialization is serialized across all instances,
            // while the initialized flag is per instance and is read inside the lock.
            SdkInitState self = (SdkInitState) this;
            AdConfig initConfig = self.config;
            synchronized (SdkInitState.class) {
                if (!self.initialized) {
                    // The app key comes from cache key 3 and is null when hasBuffer is false.
                    String appKey = initConfig.hasBuffer() ? (String) ValueReader.read(initConfig.cache.get(3), String.class, null) : null;

                    SparseArray opts = initConfig.options;
                    // The SDK key comes from options key 8459; it is an empty string when options
                    // is null and null when the key is missing.
                    String sdkKey = opts != null ? (String) ValueReader.read(opts.get(8459), String.class, null) : "";

                    Object ext = initConfig.hasBuffer() ? ValueReader.read(initConfig.cache.get(8425), Object.class, null) : "";
                    // Only a Map value at cache key 8425 yields GM_CLOSE_SHAKE. For example, the
                    // empty string used when hasBuffer is false is not a Map, so closeShake
                    // becomes null.
                    Object closeShake = ext instanceof Map ? ((Map<?, ?>) ext).get("GM_CLOSE_SHAKE") : null;

                    boolean init = self.initSdk(context, appKey, sdkKey, closeShake);
                    // A failed init leaves initialized false, so a later 8240 call on the same
                    // instance tries initSdk again.
                    if (!init) {
                        self.onInitFail("baidu init fail");
                    } else {
                        self.initialized = true;
                        self.notifyReady();
                    }
                } else {
                    // A repeat 8240 call after success skips initSdk but still reports ready, so
                    // every caller gets a ready signal.
                    self.notifyReady();
                }
            }
        } else {
            SdkInitState self = (SdkInitState) this;
            if (funcId == 8101) {
                // Function 8101 returns a fixed version string for the adapter itself.
                return "9.4503.0";
            }
            if (funcId == 8104) {
                // The SDK call is wrapped in a Throwable catch, so a missing or failing SDK class
                // makes function 8104 return "0.0" instead of throwing to the host.
                try {
                    return AdSettings.getSDKVersion();
                } catch (Throwable error) {
                    error.printStackTrace();
                }
                return "0.0";
            }
            if (funcId == 8105) {
                // Function 8105 returns cache key 8411 (null if that key is missing) or an empty
                // string when there is no cache.
                SparseArray cache17 = self.config.cache;
                if (cache17 != null)
                    return (String) ValueReader.read(cache17.get(8411), String.class, null);
                return "";
            } else if (funcId == 8124) {
                Object configValue = ValueReader.read(args.get(8517), Object.class, null);
                AdConfig refreshConfig = self.config;
                // New settings from argument 8517 replace the old ones only when present;
                // otherwise prepare and refresh run on the existing settings.
                if (configValue != null)
                    refreshConfig.settings = ValueConverter.toSparseArray(configValue);
                refreshConfig.prepare();
                self.refresh();
            }
        }
        // Reached by 8240, 8124 and any unrecognized id.
        return null;
    }

    // Tells the config callback that the adapter is ready.
    public final void notifyReady() {
        Function callback = config.getCallback();
        if (callback != null) {
            SparseArray result = new SparseArray();
            // The ready result carries this adapter under key 8021, as the post-config callback in
            // 8240 does, so the host can pair the signal with the bridge.
            androidx.core.content.b_2.B(8122, result, -99999987, -99999985, Void.class);
            result.put(8021, this);
            callback.apply(result);
        }
    }

    @Override
    public final SparseArray get() {
        // Returns null; this bridge exposes no state through get.
        return null;
    }

    @Override
    public final ValueSet values() {
        // Returns null; no ValueSet is exposed.
        return null;
    }

    @Override
    public final Object call(int funcId, ValueSet valueSet, Class callType) {
        // Both entry points share one dispatch: the ValueSet is converted to a SparseArray and
        // passed to applyFunction together with funcId and callType.
        return applyFunction(funcId, ValueConverter.toSparseArray(valueSet), callType);
    }
}
