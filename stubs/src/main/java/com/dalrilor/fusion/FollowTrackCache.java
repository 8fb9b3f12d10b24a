// Stand-in for the fusion SDK's follow-track cache: an ad request's tracking URLs by its request id, in memory.
package com.dalrilor.fusion;

import java.util.concurrent.ConcurrentHashMap;

public final class FollowTrackCache {
    private static final FollowTrackCache INSTANCE = new FollowTrackCache();
    private final ConcurrentHashMap<String, AdResponse.AdItem.FollowTrackExt> byRequest = new ConcurrentHashMap<>();

    public static FollowTrackCache getInstance() { return INSTANCE; }

    public AdResponse.AdItem.FollowTrackExt get(String requestUUID) { return byRequest.get(requestUUID); }

    public void put(AdResponse.AdItem.FollowTrackExt followTrack, String requestUUID) {
        if (followTrack == null) byRequest.remove(requestUUID);
        else byRequest.put(requestUUID, followTrack);
    }
}
