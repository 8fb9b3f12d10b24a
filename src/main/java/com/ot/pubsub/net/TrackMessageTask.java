/*
 * Adds region attributes to one track message on a background thread, then passes the message to
 * AvatarUploadTokenResponse.addTrackMessage and its payload to ScreenStateManager.
 */
package com.ot.pubsub.net;

import android.text.TextUtils;

import java.util.HashMap;

import model.TrackMessage;
import region.AreaCodes;
import region.RegionUtils;
import screen.ScreenStateManager;
import util.IoUtils;

public final class TrackMessageTask implements Runnable {
    public final TrackMessage message;
    public final HashMap attributes;
    public final AvatarUploadTokenResponse manager;
    public final String projectId;
    public final String topic;

    public TrackMessageTask(AvatarUploadTokenResponse manager, TrackMessage message, String projectId, String topic, HashMap attributes) {
        this.manager = manager;
        this.attributes = attributes;
        this.projectId = projectId;
        this.topic = topic;
        this.message = message;
    }

    @Override
    public final void run() {
        TrackMessage message = this.message;
        HashMap attributes = this.attributes;
        try {
            String regionCode = RegionUtils.getRegion();
            // The map given to the constructor is changed in place. An existing region is kept,
            // and a null region code is stored as null.
            if (attributes.get("region") == null) {
                attributes.put("region", regionCode);
            }
            // area is set to EU only when it is unset and the upper-cased code is in
            // AreaCodes.EU_REGIONS; a code "de" is checked as "DE".
            if (attributes.get("area") == null && !TextUtils.isEmpty(regionCode) && AreaCodes.EU_REGIONS.contains(regionCode.toUpperCase())) {
                attributes.put("area", "EU");
            }
            AvatarUploadTokenResponse.addTrackMessage(this.manager, message, this.projectId, this.topic, attributes);
            ScreenStateManager.getInstance().handle(message.payload, false);
        } catch (Exception exception) {
            IoUtils.error("MessageOTManager", "EventManager.addTrackMessage exception: ", exception);
        }
    }
}
