/*
 * Holds a process-wide ad configuration cache as a lazily created singleton. The constructor sets
 * defaults and then parses the ad position lists on the urgent executor, so adList may still be
 * null right after construction. getCacheList fills adList on demand if that parse has not run
 * yet, and initCacheMap replaces it from a supplied JSON list before checking the singleton's
 * flag. parseVersionConfig stores the numeric version prefix of an encoded string in omjsVersion.
 */
package ad.cache;

import android.os.Handler;
import android.text.TextUtils;

import adconfig.AdConfigManager;
import app.util.AppExecutors;
import app.util.JsonUtils;
import config.ConfigTypeToken;
import constants.ConstantsHolder;
import db.AdLogger;
import handler.MainHandlerHolder;
import app.adtrack.VmsIdentifierProvider;
import registry.CacheRegistry;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class AdCacheManager {
  public int cacheSizeLimit = 100;
  public boolean enabled = true;
  public int maxAgeMinutes = 30;
  public int lastVersion = -1;
  public static volatile AdCacheManager instance;
  public List adList;
  public int cacheCount;
  public long lastUpdateTime;
  public long lastCheckTime;
  public String omjsVersion;
  public boolean cacheMapEnabled;
  public boolean cacheFlag;
  public int statusCode;
  public boolean monitorRetry = true;
  public JSONObject configJson;
  public final AdConfigManager cacheStore;
  public List adListBackup;
  public List adListExtra;

  /**
   * Double-checked locking; because instance is volatile, a thread that skips the lock still sees
   * a fully constructed object.
   */
  public static AdCacheManager getInstance(){
    if(instance == null){
      synchronized (AdCacheManager.class) {
        if(instance == null){
          instance = new AdCacheManager();
        }
      }
    }
    return instance;
  }

  public AdCacheManager() {
    this.cacheStore = new AdConfigManager(4);
    this.lastVersion = -1;
    this.maxAgeMinutes = 30;
    this.cacheCount = 0;
    this.lastUpdateTime = 0;
    this.lastCheckTime = 0;
    this.omjsVersion = "0";
    this.cacheMapEnabled = false;
    this.cacheFlag = false;
    this.cacheSizeLimit = 100;
    this.enabled = true;
    this.statusCode = 0;
    String columbusSwitch = "";
    // A malformed switch string is logged and leaves configJson null instead of failing
    // construction.
    if (!TextUtils.isEmpty(columbusSwitch)) {
      try {
        this.configJson = new JSONObject(columbusSwitch);
      } catch (Exception e) {
        AdLogger.logException("ConfigCache", "initColumbusSwitch: ", e);
      }
    }

    Handler mainHandler = MainHandlerHolder.mainHandler;
    String constantValue = ConstantsHolder.value;
    VmsIdentifierProvider.configure(30);
    // Parsing runs off the calling thread, so callers must tolerate adList being null until this
    // task finishes.
    AppExecutors.urgentExecutor.execute(() -> {
      this.adList = JsonUtils.parseList("", new ConfigTypeToken().type);
      try {
        if (!TextUtils.isEmpty("")) {
          this.adListBackup = JsonUtils.parseList("", new ConfigTypeToken().type);
        }
      } catch (Exception ex) {
        AdLogger.error("ConfigCache", "initAdPositions: ", ex);
      }
      if (!TextUtils.isEmpty("")) {
        this.adListExtra = JsonUtils.parseList("", new ConfigTypeToken().type);
      }
    });
  }

  public List getCacheList() {
      // The parse is retried here if adList is still null; when it yields null, the shared
      // immutable empty list is returned and adList stays null, so the next call tries again.
      if (this.adList == null) {
          this.adList = JsonUtils.parseList("", new ConfigTypeToken().type);
          if(this.adList == null){
            return Collections.EMPTY_LIST;
          }
      }
      return this.adList;
  }

  public void parseVersionConfig(String str) {
    String[] strArr;
    boolean isNewer = false;
    // Needs at least two '&'-separated parts, the first starting with "v=". For "v=7&x" the
    // version "7" parses to 7, which is not negative, so omjsVersion becomes "7". "v=-1&x" leaves
    // it unchanged, and "v=a&x" is logged.
    if (!TextUtils.isEmpty(str) && (strArr = str.split("&")).length >= 2 && strArr[0].startsWith("v=")) {
      String version = strArr[0].substring(2);
      try {
        if (Integer.parseInt(version) >= 0) {
          isNewer = true;
        }
        if (isNewer) {
          this.omjsVersion = version;
          str = strArr[1];
          return;
        }
      } catch (Exception e) {
        AdLogger.logException("ConfigCache", "saveOMJS error", e);
      }
    }
  }

  public void initCacheMap(String cacheList) {
    this.adList = JsonUtils.parseList(cacheList, new ConfigTypeToken().type);
    ConcurrentHashMap cacheMap = CacheRegistry.entries;
    try {
        // The flag and list are read through getInstance, so on an instance built directly these
        // are the singleton's values, not the list parsed just above.
        if (getInstance().cacheMapEnabled) {
            List list = getInstance().getCacheList();
            if (list != null && !list.isEmpty()) {
                // Any element in the list aborts the setup with an exception, which is logged below.
                Iterator it = list.iterator();
                if (it.hasNext()) {
                    if (it.next() == null) {
                        throw null;
                    }
                    throw new ClassCastException();
                }
            }
        }
    } catch (Exception e) {
        AdLogger.logException("AdCacheManager", "initCacheMap error:", e);
    }
  }

}
