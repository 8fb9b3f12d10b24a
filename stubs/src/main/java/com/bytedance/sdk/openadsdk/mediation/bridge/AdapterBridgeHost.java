// Stand-in for GroMore's side of the bridge to its built-in adapters: it starts an adapter loader's
// load through the loader's Bridge (function 8241: 8009 the context, 8424 the slot's values with 8007
// the network's slot id, 8011 GroMore's callback for the loader, 8089 the slot's settings), answers
// the loader's requests (8127 a callback for each ad, 8110 client bidding, 8136 server bidding, 8137
// the bid token) and keeps what the adapter reports: loads (8107), failures (8108), prices (8111),
// ready ads (8112), and for each ad the ad object (8128), its material (8140) and its events.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

public class AdapterBridgeHost {
    public final List<Ad> ads = new ArrayList<>();
    public final List<String> events = new ArrayList<>();
    public boolean clientBidding, serverBidding;
    public String bidToken = "";

    /** The slot's values for a load of the network's slot id. */
    public static SparseArray<Object> slot(String slotId) {
        SparseArray<Object> slot = new SparseArray<>();
        slot.put(8007, slotId);
        return slot;
    }

    public void load(Bridge loader, Context context, SparseArray<Object> slot) {
        Function<SparseArray<Object>, Object> callback = this::answer;
        slot.put(8011, callback);
        SparseArray<Object> args = new SparseArray<>();
        args.put(8009, context);
        args.put(8424, slot);
        loader.call(8241, new Values(args), Void.class);
    }

    private Object answer(SparseArray<Object> request) {
        Object code = request.get(-99999987);
        if (!(code instanceof Integer)) return null;
        switch ((Integer) code) {
            case 8127: {
                Ad ad = new Ad();
                ads.add(ad);
                Function<SparseArray<Object>, Object> adCallback = ad::report;
                return adCallback;
            }
            case 8110: return clientBidding;
            case 8136: return serverBidding;
            case 8137: return bidToken;
            case 8107: event("loaded " + ((List<?>) request.get(8303)).size()); return null;
            case 8108: event("load fail " + request.get(8014) + " " + request.get(8015)); return null;
            case 8111: event("price " + request.get(8016)); return null;
            case 8112: event("ready"); return null;
            default: event(String.valueOf(code)); return null;
        }
    }

    private void event(String event) {
        events.add(event);
        Log.d("GroMoreBridge", event);
    }

    /** One ad as GroMore holds it: the callback it gave the adapter, the ad object the adapter registered. */
    public static final class Ad {
        public final List<Integer> events = new ArrayList<>();
        public Bridge ad;
        public SparseArray<Object> material;

        Object report(SparseArray<Object> request) {
            Object code = request.get(-99999987);
            if (!(code instanceof Integer)) return null;
            events.add((Integer) code);
            if ((Integer) code == 8128) ad = (Bridge) request.get(8035);
            if ((Integer) code == 8140) material = request;
            return null;
        }

        /** Calls the ad's function with the arguments given as key, value, key, value, ... */
        public Object call(int function, Object... keysAndValues) {
            SparseArray<Object> args = new SparseArray<>();
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) args.put((Integer) keysAndValues[i], keysAndValues[i + 1]);
            return ad.call(function, new Values(args), Object.class);
        }
    }

    /** A request's values as the bridge's ValueSet. */
    static final class Values implements ValueSet {
        private final SparseArray<Object> values;

        Values(SparseArray<Object> values) {
            this.values = values;
        }

        @Override public <T> T objectValue(int key, Class<T> clazz) {
            Object value = values.get(key);
            return clazz.isInstance(value) ? clazz.cast(value) : null;
        }
        @Override public int intValue(int key) { return values.get(key) instanceof Number ? ((Number) values.get(key)).intValue() : 0; }
        @Override public long longValue(int key) { return values.get(key) instanceof Number ? ((Number) values.get(key)).longValue() : 0L; }
        @Override public boolean booleanValue(int key) { return Boolean.TRUE.equals(values.get(key)); }
        @Override public String stringValue(int key) { return values.get(key) instanceof String ? (String) values.get(key) : null; }
        @Override public boolean containsKey(int key) { return values.indexOfKey(key) >= 0; }
        @Override public boolean isEmpty() { return values.size() == 0; }
        @Override public int size() { return values.size(); }

        @Override public Set<Integer> keys() {
            Set<Integer> keys = new HashSet<>();
            for (int i = 0; i < values.size(); i++) keys.add(values.keyAt(i));
            return keys;
        }
    }
}
