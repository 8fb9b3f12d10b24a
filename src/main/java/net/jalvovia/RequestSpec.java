/*
 * Stores one of two unrelated shapes of data in shared untyped fields, and the constructor that
 * ran decides which one. For a request, addParam fills params, NetworkClient reads url, params,
 * headers and method, and toString renders the URL. For route tracking, method holds the period,
 * url holds a candidate list and routes holds a route-to-timeline map. buildRoutes rebuilds that
 * map through addRoute. The static selectRoute and matchesRoute pick the candidate that fits a
 * player's current period and ad position.
 */
package net.jalvovia;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.f3_2;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.i0_2;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.k0_2;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.m0_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import params.KeyValuePair;
import playback.FeedbackResponse;
import route.WordDetailDismissLambda;
import util.NetworkConstants;

/**
 * Kind 0 holds a request (url, params, headers, method); kind 1 tracks routes by period.
 */
public final class RequestSpec {
    /**
     * toString formats only kind 0, while the casts in buildRoutes and addRoute assume the kind 1
     * field contents. Calling them on the other kind throws ClassCastException.
     */
    public final int kind;

    public Serializable url;
    public Object params;
    public Serializable routes;
    public Object headers;
    public Object fallbackRoute;
    public Object method;

    public RequestSpec() {
        this.kind = 0;
    }

    /**
     * Starts with an empty candidate list and an empty map. Until params, headers or fallbackRoute
     * are set, buildRoutes produces an empty map, because addRoute ignores null routes.
     */
    public RequestSpec(k0_2 period) {
        this.kind = 1;
        this.method = period;
        this.url = ImmutableList.of();
        this.routes = ImmutableMap.of();
    }

    /**
     * The player must actually be a FeedbackResponse, or the cast throws. The current period index
     * is 0 for an empty timeline, and obj is null when the local timeline is empty. nextGroupIndex
     * stays -1 while an ad plays. Otherwise it is derived from the period and the content
     * position, converted by NetworkConstants.toMicros and offset by period.e. The first matching
     * list candidate wins. The single extra route is considered only when the list is empty, and
     * null is returned if nothing matches.
     */
    public static WordDetailDismissLambda selectRoute(i0_2 player, ImmutableList immutableList, WordDetailDismissLambda wordDetailDismissLambda, k0_2 period) {
        FeedbackResponse feedbackResponse = (FeedbackResponse) player;
        m0_2 timeline = feedbackResponse.getTimeline();
        feedbackResponse.verifyState();
        int periodIndex = feedbackResponse.playbackState.timeline.p() ? 0 : feedbackResponse.playbackState.timeline.b(feedbackResponse.playbackState.periodId.periodUid);
        Object obj = timeline.p() ? null : timeline.l(periodIndex);
        int nextGroupIndex = -1;
        if (!feedbackResponse.isPlayingAd() && !timeline.p()) {
            nextGroupIndex = timeline.f(periodIndex, period, false).b(NetworkConstants.toMicros(feedbackResponse.getContentPosition()) - period.e);
        }
        for (int i = 0; i < immutableList.size(); i++) {
            WordDetailDismissLambda candidate = (WordDetailDismissLambda) immutableList.get(i);
            if (matchesRoute(candidate, obj, feedbackResponse.isPlayingAd(), feedbackResponse.getGroupIndex(), feedbackResponse.getIndexInGroup(), nextGroupIndex)) {
                return candidate;
            }
        }
        if (immutableList.isEmpty() && wordDetailDismissLambda != null && matchesRoute(wordDetailDismissLambda, obj, feedbackResponse.isPlayingAd(), feedbackResponse.getGroupIndex(), feedbackResponse.getIndexInGroup(), nextGroupIndex)) {
            return wordDetailDismissLambda;
        }
        return null;
    }

    /**
     * The period uid must equal obj, so a null obj never matches. During an ad, group and index
     * must both equal the player's. During content, the route must have groupIndex -1 and the same
     * nextGroupIndex. For example, with content playing and nextGroupIndex 2, a route with
     * groupIndex -1 and nextGroupIndex 2 matches, while a route with groupIndex 0 never does.
     */
    public static boolean matchesRoute(WordDetailDismissLambda wordDetailDismissLambda, Object obj, boolean playingAd, int groupIndex, int indexInGroup, int nextGroupIndex) {
        Object periodUid = wordDetailDismissLambda.periodUid;
        if (!periodUid.equals(obj)) {
            return false;
        }
        return (playingAd && wordDetailDismissLambda.groupIndex == groupIndex && wordDetailDismissLambda.indexInGroup == indexInGroup) || (!playingAd && wordDetailDismissLambda.groupIndex == -1 && wordDetailDismissLambda.nextGroupIndex == nextGroupIndex);
    }

    /**
     * A null route is ignored. A route is mapped to the new timeline when timeline.b gives
     * anything but -1 for its period uid. Otherwise it falls back to the timeline already stored
     * in routes, and it is dropped if neither source has one.
     */
    public void addRoute(f3_2 builder, WordDetailDismissLambda wordDetailDismissLambda, m0_2 timeline) {
        if (wordDetailDismissLambda == null) {
            return;
        }
        if (timeline.b(wordDetailDismissLambda.periodUid) != -1) {
            builder.f(wordDetailDismissLambda, timeline);
            return;
        }
        m0_2 storedTimeline = (m0_2) ((ImmutableMap) this.routes).get(wordDetailDismissLambda);
        if (storedTimeline != null) {
            builder.f(wordDetailDismissLambda, storedTimeline);
        }
    }

    /**
     * A null value throws IllegalArgumentException and adds nothing, while a null name is
     * accepted. The list is created on the first call, so params stays null until then, and
     * readers must allow for that.
     */
    public void addParam(String str, String str2) {
        KeyValuePair pair = new KeyValuePair(str, str2);
        if (str2 == null) {
            throw new IllegalArgumentException("value may not be null");
        }
        if (this.params == null) {
            this.params = new ArrayList();
        }
        ((ArrayList) this.params).add(pair);
    }

    /**
     * With no candidate list, the up to three single routes held in params, headers and
     * fallbackRoute are added, and the equality checks stop one route being offered twice.
     * Otherwise each listed candidate is added, plus the fallback when the list lacks it. addRoute
     * reads the old routes map while this runs, so the new map must be assigned last.
     */
    public void buildRoutes(m0_2 timeline) {
        f3_2 builder = ImmutableMap.builder();
        if (((ImmutableList) this.url).isEmpty()) {
            addRoute(builder, (WordDetailDismissLambda) this.params, timeline);
            WordDetailDismissLambda headersRoute = (WordDetailDismissLambda) this.headers;
            if (!Objects.equals(headersRoute, (WordDetailDismissLambda) this.params)) {
                addRoute(builder, headersRoute, timeline);
            }
            WordDetailDismissLambda fallback = (WordDetailDismissLambda) this.fallbackRoute;
            if (!Objects.equals(fallback, (WordDetailDismissLambda) this.params) && !Objects.equals(fallback, headersRoute)) {
                addRoute(builder, fallback, timeline);
            }
        } else {
            for (int i = 0; i < ((ImmutableList) this.url).size(); i++) {
                addRoute(builder, (WordDetailDismissLambda) ((ImmutableList) this.url).get(i), timeline);
            }
            WordDetailDismissLambda fallback = (WordDetailDismissLambda) this.fallbackRoute;
            if (!((ImmutableList) this.url).contains(fallback)) {
                addRoute(builder, fallback, timeline);
            }
        }
        this.routes = builder.c();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                String str = (String) this.url;
                try {
                    String query = "";
                    boolean first = true;
                    for (Object item : (ArrayList) this.params) {
                        KeyValuePair pair = (KeyValuePair) item;
                        String name = (String) pair.first;
                        String value = (String) pair.second;
                        if (first) {
                            first = false;
                        } else {
                            query = query.concat("&");
                        }
                        query = query + name + "=" + value;
                    }
                    if (!str.contains("?")) {
                        str = str + "?";
                    } else if (!query.isEmpty() && !str.endsWith("?") && !str.endsWith("&")) {
                        str = str + "&";
                    }
                    str = str + query;
                } catch (Exception ignored) {
                }
                return str;
            default:
                return super.toString();
        }
    }
}
