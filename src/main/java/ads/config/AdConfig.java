/*
 * Exposes typed getters over three SparseArray maps, settings, options and cache, keyed by
 * numbers. Each getter passes the stored entry through ValueReader.b with a target class and a
 * constant. Several getters do not read settings directly. They take a callback stored under
 * settings key 8311 or 8312, apply it to a freshly built request SparseArray, and read one key
 * from the SparseArray it returns. Each of those getters returns its own constant when the map,
 * the callback or a SparseArray response is missing. The maps are public and start null, so
 * callers assign them before reading. Only prepare changes with kind; it calls many of the getters
 * in a fixed order.
 */
package ads.config;

import android.util.SparseArray;

import androidx.core.content.b_2;

import convert.CallbackFactory;
import secondpoints.PointF2;
import values.ValueReader;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * The three maps are read afresh on every call and nothing read from them is stored back into the
 * instance, so changing a map between calls changes the next result.
 */
public final class AdConfig {

    /**
     * Set once at construction. prepare is the only method whose steps depend on it, taking
     * separate paths for 1, 3 and anything else; every other switch on kind runs identical code in
     * each branch.
     */
    public final int kind;
    /**
     * Read by isTracking (8444), getExtras (8449), isOptionFlagSet (8450) and the two ratio
     * getters (8455, 8456); each of these returns false, null or 0.0F while it is null.
     */
    public SparseArray options;
    /**
     * Counts as present only when non-null and holding at least one entry, per hasCache and
     * hasCacheData; isReady, getCachedText, getCachedCount and getCallback touch it only after
     * that test.
     */
    public SparseArray cache;
    /**
     * Holds plain values by key plus the two callbacks under 8311 and 8312. Each getter has its
     * own result for a null map, for example true for isMuted but false for isClickable and 1 for
     * getFormat.
     */
    public SparseArray settings;

    /**
     * Leaves all three maps null. Until they are assigned, every getter returns its null-map
     * constant, and prepare applies no callbacks because each callback lookup sits inside a
     * settings null check.
     */
    public AdConfig(int kind) {
        this.kind = kind;
    }

    // Reads every setting once; the values themselves are discarded.
    public void prepare() {
        // When the 8311 and 8312 entries yield callbacks, every branch applies the 8311 callback
        // five times and the 8312 callback once per call, each time with a new request map, so any
        // effect a callback has happens that many times.
        switch(this.kind) {
            case 1: {
                // Shared by every inline request in this branch and stored under -99999987, next
                // to SparseArray.class under -99999985; the getters pass these same constants to
                // b_2.B alongside their request.
                Integer marker = -99999986;
                if (this.settings != null) {
                    ((Boolean) ValueReader.b(this.settings.get(8024), Boolean.class, Boolean.FALSE)).booleanValue();
                }
                // Boxed once so that both coordinate reads below get the same object as their
                // third argument, as getCoordinates does with its own local.
                Double zero = 0.0;
                if (this.settings != null) {
                    // Uses the same request and response keys as getCoordinates but builds no
                    // PointF2; if the callback returns anything other than a SparseArray, both
                    // reads are skipped.
                    Function function = CallbackFactory.a(ValueReader.b(this.settings.get(8312), Object.class, null));
                    if (function != null) {
                        SparseArray request = new SparseArray<>();
                        request.put(-99999987, marker);
                        request.put(-99999985, SparseArray.class);
                        Object result = function.apply(request);
                        if (result instanceof SparseArray) {
                            SparseArray response = (SparseArray) result;
                            ((Double) ValueReader.b(response.get(8481), Double.class, zero)).getClass();
                            ((Double) ValueReader.b(response.get(8482), Double.class, zero)).getClass();
                        }
                    }
                }
                if (this.settings != null) {
                    ((Boolean) ValueReader.b(this.settings.get(8026), Boolean.class, Boolean.FALSE)).booleanValue();
                }
                if (this.settings != null) {
                    ((Boolean) ValueReader.b(this.settings.get(8023), Boolean.class, Boolean.FALSE)).booleanValue();
                }
                // First of the five 8311 callback applications in this branch; isClickable reads
                // key 8027 from the response.
                this.isClickable();
                if (this.settings != null) {
                    String text = (String) ValueReader.b(this.settings.get(8484), String.class, null);
                }
                if (this.settings != null) {
                    ((Boolean) ValueReader.b(this.settings.get(8480), Boolean.class, Boolean.FALSE)).booleanValue();
                }
                if (this.settings != null) {
                    String text = (String) ValueReader.b(this.settings.get(8487), String.class, null);
                }
                if (this.settings != null) {
                    ((Boolean) ValueReader.b(this.settings.get(8025), Boolean.class, Boolean.FALSE)).booleanValue();
                }
                if (this.settings != null) {
                    ((Boolean) ValueReader.b(this.settings.get(8479), Boolean.class, Boolean.FALSE)).getClass();
                }
                if (this.settings != null) {
                    String text = (String) ValueReader.b(this.settings.get(8485), String.class, null);
                }
                List items;
                // The labeled block assigns items on every path. The break keeps the response
                // value, and falling out of the if chain assigns an empty LinkedList, matching
                // getItems.
                readItems: {
                    if (this.settings != null) {
                        Function function = CallbackFactory.a(ValueReader.b(this.settings.get(8311), Object.class, null));
                        if (function != null) {
                            SparseArray request = new SparseArray<>();
                            request.put(-99999987, marker);
                            request.put(-99999985, SparseArray.class);
                            Object result = function.apply(request);
                            if (result instanceof SparseArray) {
                                // Leaves the block with the value read for key 8476, skipping the
                                // empty-list assignment below even when that value is null.
                                items = (List) ValueReader.b(((SparseArray) result).get(8476), List.class, null);
                                break readItems;
                            }
                        }
                    }
                    items = new LinkedList<>();
                }
                // Objects.toString turns null into the string "null" rather than throwing, so it
                // can run before the null check.
                Objects.toString(items);
                // A SparseArray response can still give null for key 8476, so the guard is needed.
                // The enhanced for casts each element to String, so a list holding any non-String
                // element throws ClassCastException here.
                if (items != null) {
                    for (String item : (List<String>) items) {}
                }
                List excludedItems;
                // Applies the 8311 callback again with a new request rather than reusing the
                // earlier response, this time reading key 8477 as getExcludedItems does.
                readExcludedItems: {
                    if (this.settings != null) {
                        Function function = CallbackFactory.a(ValueReader.b(this.settings.get(8311), Object.class, null));
                        if (function != null) {
                            SparseArray request = new SparseArray<>();
                            request.put(-99999987, marker);
                            request.put(-99999985, SparseArray.class);
                            Object result = function.apply(request);
                            if (result instanceof SparseArray) {
                                excludedItems = (List) ValueReader.b(((SparseArray) result).get(8477), List.class, null);
                                break readExcludedItems;
                            }
                        }
                    }
                    excludedItems = new LinkedList<>();
                }
                Objects.toString(excludedItems);
                if (excludedItems != null) {
                    for (String item : (List<String>) excludedItems) {}
                }
                if (this.settings != null) {
                    String text = (String) ValueReader.b(this.settings.get(8486), String.class, null);
                }
                // Fourth 8311 application, reading response key 8478; settings key 8480 is then
                // read directly, the same key isMuted uses.
                this.isAutoPlayEnabled();
                if (this.settings != null) {
                    ((Boolean) ValueReader.b(this.settings.get(8480), Boolean.class, Boolean.FALSE)).booleanValue();
                }
                // Fifth 8311 application, building the same request as isSkipAllowed and reading
                // response key 8028.
                if (this.settings != null) {
                    Function function = CallbackFactory.a(ValueReader.b(this.settings.get(8311), Object.class, null));
                    if (function != null) {
                        SparseArray request = new SparseArray<>();
                        request.put(-99999987, marker);
                        request.put(-99999985, SparseArray.class);
                        Object result = function.apply(request);
                        if (result instanceof SparseArray) {
                            ((Boolean) ValueReader.b(((SparseArray) result).get(8028), Boolean.class, Boolean.FALSE))
                                    .getClass();
                        }
                    }
                }
                if (this.settings != null) {
                    ((Boolean) ValueReader.b(this.settings.get(8549), Boolean.class, Boolean.FALSE)).getClass();
                }
                // The case bodies are blocks, not separate scopes for control flow, so without
                // this return kind 1 would fall through into the kind 3 steps.
                return;
            }
            // Kind 3 routes through the ValueReader based getters, such as getItems and
            // getExcludedItems, instead of the inline blocks used for kind 1 and the default.
            case 3: {
                if (this.settings != null) {
                    ((Boolean) ValueReader.b(this.settings.get(8024), Boolean.class, Boolean.FALSE)).booleanValue();
                }
                // Builds a PointF2 from the 8312 response, or gets null, where kind 1 reads keys
                // 8481 and 8482 inline.
                this.getCoordinates();
                if (this.settings != null) {
                    ((Boolean) ValueReader.b(this.settings.get(8026), Boolean.class, Boolean.FALSE)).booleanValue();
                }
                if (this.settings != null) {
                    ((Boolean) ValueReader.b(this.settings.get(8023), Boolean.class, Boolean.FALSE)).booleanValue();
                }
                this.isClickable();
                if (this.settings != null) {
                    String text = (String) ValueReader.b(this.settings.get(8484), String.class, null);
                }
                // isMuted reads settings key 8480. This branch calls it here and again after
                // isAutoPlayEnabled, where the other branches read 8480 inline.
                this.isMuted();
                if (this.settings != null) {
                    String text = (String) ValueReader.b(this.settings.get(8487), String.class, null);
                }
                if (this.settings != null) {
                    ((Boolean) ValueReader.b(this.settings.get(8025), Boolean.class, Boolean.FALSE)).booleanValue();
                }
                if (this.settings != null) {
                    ((Boolean) ValueReader.b(this.settings.get(8479), Boolean.class, Boolean.FALSE)).getClass();
                }
                if (this.settings != null) {
                    String text = (String) ValueReader.b(this.settings.get(8485), String.class, null);
                }
                // getItems gives an empty LinkedList only when settings, the callback or a
                // SparseArray response is missing. Once a response arrives, the value for key 8476
                // is returned unchanged, so the null check stays.
                List items = this.getItems();
                Objects.toString(items);
                if (items != null) {
                    for (String item : (List<String>) items) {}
                }
                List excludedItems = this.getExcludedItems();
                Objects.toString(excludedItems);
                if (excludedItems != null) {
                    for (String item : (List<String>) excludedItems) {}
                }
                if (this.settings != null) {
                    String text = (String) ValueReader.b(this.settings.get(8486), String.class, null);
                }
                this.isAutoPlayEnabled();
                this.isMuted();
                // Fifth 8311 application in this branch, reading response key 8028 as kind 1 and
                // the default branch do inline.
                this.isSkipAllowed();
                if (this.settings != null) {
                    ((Boolean) ValueReader.b(this.settings.get(8549), Boolean.class, Boolean.FALSE)).getClass();
                }
                // Stops kind 3 from falling through into the default steps.
                return;
            }
            // Kinds 0 and 2, and every value other than 1 and 3, land here.
            default: {
                // The default branch uses ValueReader and CallbackFactory throughout, matching
                // getOffset, isAdEnabled and isVisible.
                Integer marker = -99999986;
                // isVisible, getOffset and isAdEnabled read keys 8024, 8312 and 8026, the same
                // keys in the same order that kind 1 reads inline at its start.
                this.isVisible();
                this.getOffset();
                this.isAdEnabled();
                if (this.settings != null) {
                    ((Boolean) ValueReader.b(this.settings.get(8023), Boolean.class, Boolean.FALSE)).getClass();
                }
                this.isClickable();
                if (this.settings != null) {
                    String text = (String) ValueReader.b(this.settings.get(8484), String.class, null);
                }
                if (this.settings != null) {
                    ((Boolean) ValueReader.b(this.settings.get(8480), Boolean.class, Boolean.FALSE)).booleanValue();
                }
                if (this.settings != null) {
                    String text = (String) ValueReader.b(this.settings.get(8487), String.class, null);
                }
                if (this.settings != null) {
                    ((Boolean) ValueReader.b(this.settings.get(8025), Boolean.class, Boolean.FALSE)).getClass();
                }
                // Reads settings key 8479 through the getter, where kinds 1 and 3 read it inline.
                this.isSettingFlagSet();
                if (this.settings != null) {
                    String text = (String) ValueReader.b(this.settings.get(8485), String.class, null);
                }
                List items;
                readItems: {
                    if (this.settings != null) {
                        Function function = CallbackFactory.a(ValueReader.b(this.settings.get(8311), Object.class, null));
                        if (function != null) {
                            SparseArray request = new SparseArray<>();
                            request.put(-99999987, marker);
                            request.put(-99999985, SparseArray.class);
                            Object result = function.apply(request);
                            if (result instanceof SparseArray) {
                                items = (List) ValueReader.b(((SparseArray) result).get(8476), List.class, null);
                                break readItems;
                            }
                        }
                    }
                    items = new LinkedList<>();
                }
                Objects.toString(items);
                if (items != null) {
                    for (String item : (List<String>) items) {}
                }
                List excludedItems;
                readExcludedItems: {
                    if (this.settings != null) {
                        Function function = CallbackFactory.a(ValueReader.b(this.settings.get(8311), Object.class, null));
                        if (function != null) {
                            SparseArray request = new SparseArray<>();
                            request.put(-99999987, marker);
                            request.put(-99999985, SparseArray.class);
                            Object result = function.apply(request);
                            if (result instanceof SparseArray) {
                                excludedItems = (List) ValueReader.b(((SparseArray) result).get(8477), List.class, null);
                                break readExcludedItems;
                            }
                        }
                    }
                    excludedItems = new LinkedList<>();
                }
                Objects.toString(excludedItems);
                if (excludedItems != null) {
                    for (String item : (List<String>) excludedItems) {}
                }
                if (this.settings != null) {
                    String text = (String) ValueReader.b(this.settings.get(8486), String.class, null);
                }
                this.isAutoPlayEnabled();
                if (this.settings != null) {
                    ((Boolean) ValueReader.b(this.settings.get(8480), Boolean.class, Boolean.FALSE)).booleanValue();
                }
                if (this.settings != null) {
                    Function function = CallbackFactory.a(ValueReader.b(this.settings.get(8311), Object.class, null));
                    if (function != null) {
                        SparseArray request = new SparseArray<>();
                        request.put(-99999987, marker);
                        request.put(-99999985, SparseArray.class);
                        Object result = function.apply(request);
                        if (result instanceof SparseArray) {
                            ((Boolean) ValueReader.b(((SparseArray) result).get(8028), Boolean.class, Boolean.FALSE))
                                    .getClass();
                        }
                    }
                }
                if (this.settings != null) {
                    ((Boolean) ValueReader.b(this.settings.get(8549), Boolean.class, Boolean.FALSE)).getClass();
                }
                return;
            }
        }
    }

    // The callback stored under 8311 answers a request map with a map of values.
    public boolean isAutoPlayEnabled() {
        // All three branches run the same code. Each applies the 8311 callback and reads key 8478
        // from a SparseArray response. Each returns true when settings is null, no callback comes
        // back, or the response is not a SparseArray.
        switch(this.kind) {
            case 1: {
                if (this.settings != null) {
                    final Function function = CallbackFactory.a(ValueReader.b(this.settings.get(8311), Object.class, null));
                    if (function != null) {
                        final SparseArray request = new SparseArray<>();
                        b_2.B(-99999986, request, -99999987, -99999985, SparseArray.class);
                        final Object result = function.apply(request);
                        if (result instanceof SparseArray) {
                            // The cast result is unboxed for the boolean return, so a null value
                            // here would throw NullPointerException.
                            return (Boolean) ValueReader.b(((SparseArray) result).get(8478), Boolean.class, Boolean.FALSE);
                        }
                    }
                }
                return true;
            }
            case 3: {
                if (this.settings != null) {
                    final Function function = CallbackFactory.a(ValueReader.b(this.settings.get(8311), Object.class, null));
                    if (function != null) {
                        final SparseArray request = new SparseArray<>();
                        b_2.B(-99999986, request, -99999987, -99999985, SparseArray.class);
                        final Object result = function.apply(request);
                        if (result instanceof SparseArray) {
                            return (Boolean) ValueReader.b(((SparseArray) result).get(8478), Boolean.class, Boolean.FALSE);
                        }
                    }
                }
                return true;
            }
            default: {
                if (this.settings != null) {
                    final Function function = CallbackFactory.a(ValueReader.b(this.settings.get(8311), Object.class, null));
                    if (function != null) {
                        final SparseArray request = new SparseArray<>();
                        b_2.B(-99999986, request, -99999987, -99999985, SparseArray.class);
                        final Object result = function.apply(request);
                        if (result instanceof SparseArray) {
                            return (Boolean) ValueReader.b(((SparseArray) result).get(8478), Boolean.class, Boolean.FALSE);
                        }
                    }
                }
                return true;
            }
        }
    }

    /**
     * Always decodes with ValueReader regardless of kind; with no settings map the result is
     * true, while a missing 8480 entry gives false.
     */
    public boolean isMuted() {
        if (this.settings != null) {
            return (Boolean) ValueReader.b(this.settings.get(8480), Boolean.class, Boolean.FALSE);
        }
        return true;
    }

    /**
     * Takes the same callback path as isAutoPlayEnabled but reads response key 8028. It returns
     * true when settings is null, no callback is found, or the response is not a SparseArray.
     */
    public boolean isSkipAllowed() {
        if (this.settings != null) {
            final Function function = CallbackFactory.a(ValueReader.b(this.settings.get(8311), Object.class, null));
            if (function != null) {
                final SparseArray request = new SparseArray<>();
                b_2.B(-99999986, request, -99999987, -99999985, SparseArray.class);
                final Object result = function.apply(request);
                if (result instanceof SparseArray) {
                    return (Boolean) ValueReader.b(((SparseArray) result).get(8028), Boolean.class, Boolean.FALSE);
                }
            }
        }
        return true;
    }

    /**
     * Always decodes with ValueReader; true without settings, false when 8026 is absent.
     */
    public boolean isAdEnabled() {
        if (this.settings != null) {
            return (Boolean) ValueReader.b(this.settings.get(8026), Boolean.class, Boolean.FALSE);
        }
        return true;
    }

    /**
     * Every branch applies the same non-null and non-empty test. A cache with one entry gives
     * true; an empty or null cache gives false.
     */
    public boolean hasCache() {
        switch(this.kind) {
            case 0: {
                return this.cache != null && this.cache.size() > 0;
            }
            case 2: {
                return this.cache != null && this.cache.size() > 0;
            }
            default: {
                return this.cache != null && this.cache.size() > 0;
            }
        }
    }

    /**
     * hasCache runs first and short-circuits, so cache.get is reached only with a non-null,
     * non-empty cache. The result then comes from the Boolean read for key 8033.
     */
    public boolean isReady() {
        return this.hasCache() && (Boolean) ValueReader.b(this.cache.get(8033), Boolean.class, Boolean.FALSE);
    }

    /**
     * Has the same structure as isAutoPlayEnabled with response key 8027. It returns false, not
     * true, on each path where no SparseArray response is read, so the two disagree when settings
     * is null.
     */
    public boolean isClickable() {
        switch(this.kind) {
            case 1: {
                if (this.settings != null) {
                    final Function function = CallbackFactory.a(ValueReader.b(this.settings.get(8311), Object.class, null));
                    if (function != null) {
                        final SparseArray request = new SparseArray<>();
                        b_2.B(-99999986, request, -99999987, -99999985, SparseArray.class);
                        final Object result = function.apply(request);
                        if (result instanceof SparseArray) {
                            return (Boolean) ValueReader.b(((SparseArray) result).get(8027), Boolean.class, Boolean.FALSE);
                        }
                    }
                }
                return false;
            }
            case 3: {
                if (this.settings != null) {
                    final Function function = CallbackFactory.a(ValueReader.b(this.settings.get(8311), Object.class, null));
                    if (function != null) {
                        final SparseArray request = new SparseArray<>();
                        b_2.B(-99999986, request, -99999987, -99999985, SparseArray.class);
                        final Object result = function.apply(request);
                        if (result instanceof SparseArray) {
                            return (Boolean) ValueReader.b(((SparseArray) result).get(8027), Boolean.class, Boolean.FALSE);
                        }
                    }
                }
                return false;
            }
            default: {
                if (this.settings != null) {
                    final Function function = CallbackFactory.a(ValueReader.b(this.settings.get(8311), Object.class, null));
                    if (function != null) {
                        final SparseArray request = new SparseArray<>();
                        b_2.B(-99999986, request, -99999987, -99999985, SparseArray.class);
                        final Object result = function.apply(request);
                        if (result instanceof SparseArray) {
                            return (Boolean) ValueReader.b(((SparseArray) result).get(8027), Boolean.class, Boolean.FALSE);
                        }
                    }
                }
                return false;
            }
        }
    }

    /**
     * Kind 0 uses ValueReader, every other kind uses ValueReader; false when options is null.
     */
    public boolean isTracking() {
        switch(this.kind) {
            case 0: {
                return this.options != null
                        ? ((Boolean) ValueReader.b(this.options.get(8444), Boolean.class, Boolean.FALSE)).booleanValue()
                        : false;
            }
            default: {
                return this.options != null
                        ? ((Boolean) ValueReader.b(this.options.get(8444), Boolean.class, Boolean.FALSE)).booleanValue()
                        : false;
            }
        }
    }

    /**
     * Delegates to hasCache, so it always agrees with hasCacheData, which repeats the same test
     * under different case labels.
     */
    public boolean hasBuffer() {
        return hasCache();
    }

    /**
     * getCallback depends on this check. Its case labels 1 and 3 differ from hasCache's 0 and 2,
     * but every branch returns the same test.
     */
    public boolean hasCacheData() {
        switch(this.kind) {
            case 1: {
                return this.cache != null && this.cache.size() > 0;
            }
            case 3: {
                return this.cache != null && this.cache.size() > 0;
            }
            default: {
                return this.cache != null && this.cache.size() > 0;
            }
        }
    }

    /**
     * Returns null without calling ValueReader.b when hasCache is false. Otherwise it returns the
     * value for key 8007, read with null as the third argument, so callers must handle null in
     * both cases.
     */
    public String getCachedText() {
        switch(this.kind) {
            case 0:
                return this.hasCache() ? (String) ValueReader.b(this.cache.get(8007), String.class, null) : null;
            case 2:
                return this.hasCache() ? (String) ValueReader.b(this.cache.get(8007), String.class, null) : null;
            default:
                return this.hasCache() ? (String) ValueReader.b(this.cache.get(8007), String.class, null) : null;
        }
    }

    /**
     * Falls back to 1 without settings or when settings lack key 13.
     */
    public int getFormat() {
        if (this.settings != null) {
            return (Integer) ValueReader.b(this.settings.get(13), Integer.class, 1);
        }
        return 1;
    }

    /**
     * Applies the 8311 callback on every call and reads response key 8476. A new LinkedList is
     * built each time it is needed, so a caller can change the returned empty list without
     * affecting later calls.
     */
    public List getItems() {
        if (this.settings != null) {
            final Function function = CallbackFactory.a(ValueReader.b(this.settings.get(8311), Object.class, null));
            if (function != null) {
                final SparseArray request = new SparseArray<>();
                b_2.B(-99999986, request, -99999987, -99999985, SparseArray.class);
                final Object result = function.apply(request);
                if (result instanceof SparseArray) {
                    return (List) ValueReader.b(((SparseArray) result).get(8476), List.class, null);
                }
            }
        }
        return new LinkedList<>();
    }

    /**
     * Delegates to the extras-based reader below, so the result is an empty string, never null,
     * when extras or a String entry is missing.
     */
    public String getAppId() {
        return getBaiduAppSid();
    }

    /**
     * Goes through getExtras, so options key 8449 must hold the map. A stored value that is not a
     * String, such as a number, is ignored and yields "".
     */
    public String getBaiduAppSid() {
        final Map extras = this.getExtras();
        if (extras != null) {
            final Object value = extras.get("key_baidu_appsid");
            if (value instanceof String) {
                return (String) value;
            }
        }
        return "";
    }

    /**
     * Only a Boolean entry counts. A string such as "true" gives false, as do a missing extras map
     * and an absent key.
     */
    public boolean isBaiduCacheVideoOnlyWifi() {
        final Map extras = this.getExtras();
        if (extras != null) {
            final Object value = extras.get("key_baidu_cache_video_only_wifi");
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
        }
        return false;
    }

    /**
     * Returns the raw entry with no type check. Callers get whatever object was stored, or null
     * when the extras map is null.
     */
    public Object getBaiduRequestParameters() {
        final Map extras = this.getExtras();
        if (extras != null) {
            return extras.get("key_baidu_request_parameters");
        }
        return null;
    }

    /**
     * Applies the 8311 callback separately from getItems and reads response key 8477. Code that
     * calls both getters therefore runs the callback twice.
     */
    public List getExcludedItems() {
        if (this.settings != null) {
            final Function function = CallbackFactory.a(ValueReader.b(this.settings.get(8311), Object.class, null));
            if (function != null) {
                final SparseArray request = new SparseArray<>();
                b_2.B(-99999986, request, -99999987, -99999985, SparseArray.class);
                final Object result = function.apply(request);
                if (result instanceof SparseArray) {
                    return (List) ValueReader.b(((SparseArray) result).get(8477), List.class, null);
                }
            }
        }
        return new LinkedList<>();
    }

    /**
     * Reads settings key 10 as a Float with 0.0F as the third argument, and returns 0.0F when
     * settings is null.
     */
    public float getScale() {
        if (this.settings != null) {
            return (Float) ValueReader.b(this.settings.get(10), Float.class, 0.0F);
        }
        return 0.0F;
    }

    /**
     * Every branch reads options key 8449 as a Map. It returns null when options is null, and each
     * extras reader turns that null into its own constant.
     */
    public Map getExtras() {
        switch(this.kind) {
            case 0: {
                return this.options != null ? (Map) ValueReader.b(this.options.get(8449), Map.class, null) : null;
            }
            case 2: {
                return this.options != null ? (Map) ValueReader.b(this.options.get(8449), Map.class, null) : null;
            }
            default: {
                return this.options != null ? (Map) ValueReader.b(this.options.get(8449), Map.class, null) : null;
            }
        }
    }

    /**
     * Reads settings key 8 as an int and returns 0 when settings is null; kind 0 and the default
     * branch run identical code.
     */
    public int getAdHeight() {
        switch(this.kind) {
            case 0: {
                return this.settings != null
                        ? ((Integer) ValueReader.b(this.settings.get(8), Integer.class, Integer.valueOf(0))).intValue()
                        : 0;
            }
            default: {
                return this.settings != null
                        ? ((Integer) ValueReader.b(this.settings.get(8), Integer.class, Integer.valueOf(0))).intValue()
                        : 0;
            }
        }
    }

    /**
     * Reads the cache, not settings, at key 8300 and passes that value to CallbackFactory.a. It
     * returns null when the cache is null or empty, per hasCacheData.
     */
    public Function getCallback() {
        switch(this.kind) {
            case 1:
                return this.hasCacheData() ? CallbackFactory.a(ValueReader.b(this.cache.get(8300), Object.class, null)) : null;
            case 3:
                return this.hasCacheData() ? CallbackFactory.a(ValueReader.b(this.cache.get(8300), Object.class, null)) : null;
            default:
                return this.hasCacheData() ? CallbackFactory.a(ValueReader.b(this.cache.get(8300), Object.class, null)) : null;
        }
    }

    /**
     * Applies the 8312 callback and reads response keys 8481 and 8482 into the two PointF2 values,
     * sharing one boxed zero as the third argument. It returns null, not a zero point, when
     * settings, the callback or a SparseArray response is missing.
     */
    public PointF2 getCoordinates() {
        final Double zero = 0.0;
        if (this.settings != null) {
            final Function function = CallbackFactory.a(ValueReader.b(this.settings.get(8312), Object.class, null));
            if (function != null) {
                final SparseArray request = new SparseArray<>();
                b_2.B(-99999986, request, -99999987, -99999985, SparseArray.class);
                final Object result = function.apply(request);
                if (result instanceof SparseArray) {
                    final SparseArray response = (SparseArray) result;
                    final double first = (Double) ValueReader.b(response.get(8481), Double.class, zero);
                    final double second = (Double) ValueReader.b(response.get(8482), Double.class, zero);
                    return new PointF2(first, second);
                }
            }
        }
        return null;
    }

    /**
     * Same reads as getCoordinates but through the kind default reader and factory, returning an
     * PointF2.
     */
    public PointF2 getOffset() {
        final Double zero = 0.0;
        if (this.settings != null) {
            final Function function = CallbackFactory.a(ValueReader.b(this.settings.get(8312), Object.class, null));
            if (function != null) {
                final SparseArray request = new SparseArray<>();
                b_2.B(-99999986, request, -99999987, -99999985, SparseArray.class);
                final Object result = function.apply(request);
                if (result instanceof SparseArray) {
                    final SparseArray response = (SparseArray) result;
                    final double first = (Double) ValueReader.b(response.get(8481), Double.class, zero);
                    final double second = (Double) ValueReader.b(response.get(8482), Double.class, zero);
                    return new PointF2(first, second);
                }
            }
        }
        return null;
    }

    /**
     * Returns 2 when settings is null. With settings present it reads key 16 as an Integer and
     * passes 0, not 2, as the third argument.
     */
    public int getScaleMode() {
        if (this.settings != null) {
            return (Integer) ValueReader.b(this.settings.get(16), Integer.class, 0);
        }
        return 2;
    }

    /**
     * hasCache guards the cache access. Key 8085 is read as an Integer with 0 as the third
     * argument, and 0 is returned for a null or empty cache.
     */
    public int getCachedCount() {
        if (this.hasCache()) {
            return (Integer) ValueReader.b(this.cache.get(8085), Integer.class, 0);
        }
        return 0;
    }

    /**
     * Reads options key 8456, the partner of getHorizontalRatio's 8455, and returns 0.0F when
     * options is null.
     */
    public float getVerticalRatio() {
        if (this.options != null) {
            return (Float) ValueReader.b(this.options.get(8456), Float.class, 0.0F);
        }
        return 0.0F;
    }

    public float getHorizontalRatio() {
        if (this.options != null) {
            return (Float) ValueReader.b(this.options.get(8455), Float.class, 0.0F);
        }
        return 0.0F;
    }

    /**
     * Delegates to getLabel, so callers should be ready for both "" and null.
     */
    public String getAdUnitId() {
        return getLabel();
    }

    /**
     * The empty string applies only to a null settings map. With settings present, key 15 is read
     * with null as the third argument.
     */
    public String getLabel() {
        if (this.settings != null) {
            return (String) ValueReader.b(this.settings.get(15), String.class, null);
        }
        return "";
    }

    public int getAdWidth() {
        switch(this.kind) {
            case 0: {
                return this.settings != null
                        ? ((Integer) ValueReader.b(this.settings.get(7), Integer.class, Integer.valueOf(0))).intValue()
                        : 0;
            }
            default: {
                return this.settings != null
                        ? ((Integer) ValueReader.b(this.settings.get(7), Integer.class, Integer.valueOf(0))).intValue()
                        : 0;
            }
        }
    }

    /**
     * Reads options key 8450 and returns false when options is null.
     */
    public boolean isOptionFlagSet() {
        if (this.options != null) {
            return (Boolean) ValueReader.b(this.options.get(8450), Boolean.class, Boolean.FALSE);
        }
        return false;
    }

    /**
     * Reads settings key 8479. Unlike isOptionFlagSet, it returns true, not false, when its map is
     * null.
     */
    public boolean isSettingFlagSet() {
        if (this.settings != null) {
            return (Boolean) ValueReader.b(this.settings.get(8479), Boolean.class, Boolean.FALSE);
        }
        return true;
    }

    /**
     * Reads settings key 8024 and returns true when settings is null; prepare's default branch
     * calls it as its first step.
     */
    public boolean isVisible() {
        if (this.settings != null) {
            return (Boolean) ValueReader.b(this.settings.get(8024), Boolean.class, Boolean.FALSE);
        }
        return true;
    }
}
