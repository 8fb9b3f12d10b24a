/*
 * Builds one analytics record describing the outcome of an ad jump and reports it through
 * AdDelegate. The constructor captures the jump type, an elapsed attribution time, the context,
 * the ad info, an event name (held in sdkVersion) and error text. runTask copies these into an
 * AnalyticsInfo, and only when the event name is in TrackUtils.allowedEvents does it build a flat
 * key/value map, serialise the parameters to JSON as ext_param, and copy the non-null fields into
 * a MonitorEvent. The event is then reported under a fixed config key; a null context, a
 * disallowed event or an empty key means nothing is sent.
 */
package app.ad.jump;

import android.content.Context;
import android.text.TextUtils;

import com.google.crypto.tink.shaded.protobuf.d2_2;
import com.zeus.gmc.sdk.mobileads.msa.adjump.common.AdInfoBean;

import app.analytics.AnalyticsInfo;
import app.analytics.TrackUtils;
import app.device.PackageUtils;
import app.monitor.MonitorEvent;
import app.network.NetworkUtils;
import app.task.JumpTask;
import app.utils.CommonUtils;

import ads.dynamic.AdDelegate;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdJumpTrackTask extends JumpTask {

    public final AdInfoBean adInfo;
    public final long attributionTime;
    public final Context context;
    public final int jumpType;
    public final String sdkVersion;
    public final String errorInfo;

    public AdJumpTrackTask(int jumpType, long attributionTime, Context context, AdInfoBean adInfoBean, String jumpVersion, String errorInfo) {
        super("AdJumpHandlerUtils", "doTrack()", 0);
        this.context = context;
        // The jumpVersion argument ends up as the analytics event name in runTask, so it decides
        // whether anything is reported at all.
        this.sdkVersion = jumpVersion;
        this.attributionTime = attributionTime;
        this.jumpType = jumpType;
        this.errorInfo = errorInfo;
        this.adInfo = adInfoBean;
    }

    @Override
    public final void runTask() {
        // The package version, network name and AdDelegate lookup all need a context, so without
        // one the task only logs and stops.
        if (this.context == null) {
            CommonUtils.logLongMessage("AdJumpHandlerUtils", "Context is null!");
            return;
        }

        AnalyticsInfo info = new AnalyticsInfo();
        info.cosdkVersion = "";
        // -1 marks attributionTime and jumpType as absent; later each is added as a parameter only
        // when it differs from -1, so a jumpType of -1 adds nothing while 2 adds "2".
        info.attributionTime = -1L;
        info.jumpType = -1;
        // The same map object is stored as info.params, and this map is what gets serialised into
        // ext_param further down.
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
        info.params = map;
        info.event = this.sdkVersion;
        info.attributionTime = this.attributionTime;
        info.jumpType = this.jumpType;
        info.errorInfo = this.errorInfo;
        AdInfoBean adInfoBean = this.adInfo;

        // Without ad info, creativeType, ex and customMap keep their AnalyticsInfo values and
        // cosdkVersion stays the empty string set above.
        if (adInfoBean != null) {

            adInfoBean.getTagID();
            info.creativeType = adInfoBean.getCreativeType();
            String ex = adInfoBean.getEx();
            String cosdkVersion = adInfoBean.getCosdkVersion();
            info.cosdkVersion = cosdkVersion;
            info.ex = ex;
            Map<String, String> customMap = adInfoBean.getCustomMap();
            info.customMap = customMap;
        }

        // The config key is the channel passed to reportEvent; it is removed from the field map
        // before the fields are copied, so it is never sent as a field.
        info.configKey = "systemadsolution_globalnative";
        String str = info.event;
        // An empty event name, or one not in the allowed set, skips the whole report.
        boolean tag = !TextUtils.isEmpty(str) && TrackUtils.allowedEvents.contains(str);
        if (tag) {
            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
            Context context = this.context;
            // The "t" field is the wall-clock time in milliseconds when the report is built, not
            // when the jump happened.
            long tm = System.currentTimeMillis();
            long t = tm;
            TrackUtils.putValue(stringObjectHashMap, "configKey", info.configKey);
            TrackUtils.putValue(stringObjectHashMap, "e", info.event);
            TrackUtils.putValue(stringObjectHashMap, "t", t);
            TrackUtils.putValue(stringObjectHashMap, "tagId", null);
            TrackUtils.putValue(stringObjectHashMap, "ex", info.ex);
            String string = null;
            // string stays null unless map has entries, so with no parameters ext_param is null
            // and is later skipped like any other null value.
            JSONObject jSONObject = new JSONObject();
            try {

                // Concatenating with "" turns whatever getVersion returns into a string parameter.
                String version = PackageUtils.getVersion(context, context.getPackageName()) + "";
                info.putParam("mediaappversion", version);
                info.putParam("cosdkversion", info.cosdkVersion);
                info.putParam("errorinfo", info.errorInfo);
                info.putParam("creativeType", info.creativeType);
                info.putParam("netWork", NetworkUtils.getNetworkName(this.context));
                long time = info.attributionTime;
                if (!TextUtils.isEmpty("attributionTime") && time != -1) {
                    info.putParam("attributionTime", time + "");
                }

                int type = info.jumpType;
                if (!TextUtils.isEmpty("jumpType") && type != -1) {
                    info.putParam("jumpType", type + "");
                }

                Map<String, String> map1 = info.customMap;
                // Custom entries are copied after the built-in parameters, so a custom key equal
                // to one already in map replaces that value.
                if (map1 != null && !map1.isEmpty()) {
                    Map<String, String> hashMap = new HashMap<>(map1);
                    map.putAll(hashMap);
                }

                if (!map.isEmpty()) {
                    Iterator entries = map.entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry<String, String> entry = (Map.Entry) entries.next();
                        jSONObject.put(entry.getKey(), entry.getValue());
                    }

                    string = jSONObject.toString();
                }
            } catch (JSONException exception) {
                CommonUtils.logError("AnalyticsInfo", "error", exception);
            }

            TrackUtils.putValue(stringObjectHashMap, "ext_param", string);
            MonitorEvent record = d2_2.x(String.valueOf(stringObjectHashMap.get("e")));
            // The values map of the record is what reportEvent receives, alongside the typed puts
            // made on the record itself.
            HashMap<String, Object> values = record.values;
            String s = (String) stringObjectHashMap.get("configKey");
            // With an empty config key there is no channel to report on, so nothing is sent.
            if (!TextUtils.isEmpty(s)) {
                stringObjectHashMap.remove("configKey");
                Iterator entries = stringObjectHashMap.entrySet().iterator();

                while(true) {
                    while(true) {
                        Map.Entry entry;
                        String key;
                        Object value;
                        // Entries whose key is empty are skipped without touching the record.
                        do {
                            if (!entries.hasNext()) {
                                // The report is sent once, after every entry has been copied, and
                                // the return ends the task.
                                AdDelegate.getInstance(context).reportEvent(s, values);
                                return;
                            }

                            entry = (Map.Entry) entries.next();
                            key = (String) entry.getKey();
                            value = entry.getValue();
                        } while(TextUtils.isEmpty(key));

                        // Null values, such as the tagId entry or a null ext_param, are dropped
                        // here and reach neither the record nor values.
                        if (value != null) {
                            // Boolean, String and JSONObject values go into both the record and
                            // values, while Integer and Long values are only given to the record's
                            // typed putters.
                            if (value instanceof Boolean) {
                                Boolean boolBoolean = (Boolean) value;
                                record.putBoolean(boolBoolean, key);
                                values.put(key, boolBoolean);
                            }

                            if (value instanceof Integer) {
                                record.putInt((Integer) value, key);
                            }

                            if (value instanceof Long) {
                                record.putLong((Long) value, key);
                            }

                            if (value instanceof String) {
                                String stringValue = (String) value;
                                record.putString(stringValue, key);
                                values.put(key, stringValue);
                            }

                            if (value instanceof JSONObject) {
                                JSONObject jSONObjectValue = (JSONObject) value;
                                record.putJson(jSONObjectValue, key);
                                values.put(key, jSONObjectValue);
                            }
                        }
                    }
                }
            }
        }
    }
}
