/*
 * Implements several unrelated callback and factory interfaces in one class, with the int type
 * given to the constructor choosing behavior. apply wraps a map in a read-only view for type 26
 * and reads an AtomicLong otherwise; construct always yields a fresh ConcurrentHashMap; convert
 * returns its input. For type 2, endItems, createItem and handleResponse throw
 * UnsupportedOperationException, while every other type returns quietly or builds a new
 * DailyPlanRolloverUseCase. The video and bidding callbacks take no action.
 */
package com.ot.pubsub.net;

import bridge.AssimilationItem;
import bridge.CtaEventQueue;
import bridge.DailyPlanRolloverUseCase;
import bridge.MessageListResponse;
import bridge.VocabularyUiState;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.google.common.base.Function;
import com.google.gson.internal.ObjectConstructor;

import host.ListenerHost;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class PubSubAdapter implements CtaEventQueue, VocabularyUiState, INativeVideoListener, BiddingListener, Function, ObjectConstructor {
    public static volatile PubSubAdapter instance;
    /**
     * Fixed at construction; only 2 and 26 are tested by the switches, so other values take the
     * default branches.
     */
    public final int type;

    public PubSubAdapter(int i) {
        this.type = i;
    }

    /**
     * Uses type 25, which matches no case and so gets default behavior everywhere.
     */
    public PubSubAdapter(ListenerHost host) {
        this.type = 25;
        new WeakReference<>(host);
    }

    private final void handleNotice(MessageListResponse messageListResponse) {
    }

    private final void reset() {
    }

    // No-op bidding result handlers.
    private final void ignoreBiddingResult(boolean z, String str, HashMap map) {
    }

    private final void skipBiddingResult(boolean z, String str, HashMap map) {
    }

    private final void dropBiddingResult(boolean z, String str, HashMap map) {
    }

    private final void discardBiddingResult(boolean z, String str, HashMap map) {
    }

    private final void muteBiddingResult(boolean z, String str, HashMap map) {
    }

    private final void swallowBiddingResult(boolean z, String str, HashMap map) {
    }

    private final void absorbBiddingResult(boolean z, String str, HashMap map) {
    }

    private final void suppressBiddingResult(boolean z, String str, HashMap map) {
    }

    private final void bypassBiddingResult(boolean z, String str, HashMap map) {
    }

    private final void omitBiddingResult(boolean z, String str, HashMap map) {
    }

    private final void neglectBiddingResult(boolean z, String str, HashMap map) {
    }

    private final void disregardBiddingResult(boolean z, String str, HashMap map) {
    }

    private final void dismissBiddingResult(boolean z, String str, HashMap map) {
    }

    private final void waiveBiddingResult(boolean z, String str, HashMap map) {
    }

    private final void forgoBiddingResult(boolean z, String str, HashMap map) {
    }

    private final void shelveBiddingResult(boolean z, String str, HashMap map) {
    }

    private final void overlookBiddingResult(boolean z, String str, HashMap map) {
    }

    private final void passOverBiddingResult(boolean z, String str, HashMap map) {
    }

    private final void sinkBiddingResult(boolean z, String str, HashMap map) {
    }

    private final void silenceBiddingResult(boolean z, String str, HashMap map) {
    }

    /**
     * Type 26 expects a Map and returns a read-only view that still shows later changes to that
     * map. Any other type expects an AtomicLong and returns its current value boxed as a Long; a
     * different object fails the cast with ClassCastException.
     */
    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 26:
                return Collections.unmodifiableMap((Map) obj);
            default:
                return ((AtomicLong) obj).get();
        }
    }

    @Override
    public final long convert(long j) {
        return j;
    }

    /**
     * Each call returns a new empty map, so objects built this way share no state.
     */
    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        return new ConcurrentHashMap<>();
    }

    /**
     * Only type 2 rejects this call.
     */
    @Override
    public final void endItems() {
        switch (this.type) {
            case 2:
                throw new UnsupportedOperationException();
            default:
                return;
        }
    }

    /**
     * Both arguments are ignored; type 2 throws and any other type gets a new
     * DailyPlanRolloverUseCase.
     */
    @Override
    public final AssimilationItem createItem(int i, int i2) {
        switch (this.type) {
            case 2:
                throw new UnsupportedOperationException();
            default:
                return new DailyPlanRolloverUseCase();
        }
    }

    /**
     * Reads type but does nothing with the result or its arguments.
     */
    @Override // com.baidu.mobads.sdk.api.BiddingListener
    public final void onBiddingResult(boolean z, String str, HashMap map) {
        int i = this.type;
    }

    @Override // com.baidu.mobads.sdk.api.INativeVideoListener
    public final void onCompletion() {
    }

    @Override // com.baidu.mobads.sdk.api.INativeVideoListener
    public final void onError() {
    }

    @Override // com.baidu.mobads.sdk.api.INativeVideoListener
    public final void onPause() {
    }

    @Override // com.baidu.mobads.sdk.api.INativeVideoListener
    public final void onRenderingStart() {
    }

    @Override // com.baidu.mobads.sdk.api.INativeVideoListener
    public final void onResume() {
    }

    /**
     * Same rule as endItems: type 2 throws, others return without reading the response.
     */
    @Override
    public final void handleResponse(MessageListResponse messageListResponse) {
        switch (this.type) {
            case 2:
                throw new UnsupportedOperationException();
            default:
                return;
        }
    }
}
