/*
 * Concrete page view for the image pager: PageLayout's constructor casts itself to this type to
 * build its touch controller. Each override forwards unchanged to PageLayout, so style, callback,
 * image data and final-page message behave exactly as there.
 */
package com.zeus.gmc.sdk.mobileads.dynamicstyle.view;

import android.content.Context;

import com.zeus.gmc.sdk.mobileads.layout.pager.PageLayout;

import java.util.List;

import imagepage.ImageData;
import imagepage.PageCallback;

public class ImagePageView extends PageLayout {

    public ImagePageView(Context context) {
        super(context);
    }

    @Override
    public void setPageStyle(int pageStyle) {
        super.setPageStyle(pageStyle);
    }

    @Override
    public void setCallback(PageCallback callback) {
        super.setCallback(callback);
    }

    @Override
    public void setDrawableData(List<ImageData> imageDataList) {
        super.setDrawableData(imageDataList);
    }

    @Override
    public void setLastImageMessage(String lastImageMessage) {
        super.setLastImageMessage(lastImageMessage);
    }
}
