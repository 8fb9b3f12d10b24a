// Stand-in for GroMore's MediationViewBinder: the ids of a self-rendered native ad layout's views.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationViewBinder {
    public final int layoutId, titleId, descriptionTextId, callToActionId, iconImageId, mainImageId, mediaViewId;

    public MediationViewBinder(int layoutId, int titleId, int descriptionTextId, int callToActionId, int iconImageId, int mainImageId, int mediaViewId) {
        this.layoutId = layoutId;
        this.titleId = titleId;
        this.descriptionTextId = descriptionTextId;
        this.callToActionId = callToActionId;
        this.iconImageId = iconImageId;
        this.mainImageId = mainImageId;
        this.mediaViewId = mediaViewId;
    }
}
