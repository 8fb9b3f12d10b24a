// Stand-in for UBiX's NativeAd: a plain image ad ("AD" text as media view) that reports exposure and clicks.
package com.evvolin.ssp.open.nativee;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.evvolin.ssp.open.UBiXAd;
import java.util.Collections;
import java.util.List;

public class NativeAd extends UBiXAd {
    public static class CustomizeVideo {
        public String getCoverUrl() { return ""; }
        public String getVideoUrl() { return ""; }
        public void reportVideoStart() { }
        public void reportVideoPause() { }
        public void reportVideoResume() { }
        public void reportVideoError() { }
        public void reportVideoComplete() { }
    }

    private final Context context;
    private final String slotId;
    private UBiXNativeVideoListener videoListener;

    NativeAd(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
        loaded();
    }

    public String getTitle() { return "AD"; }
    public String getDesc() { return "AD " + slotId; }
    public List<UBiXImage> getImageList() { return Collections.emptyList(); }
    public String getImageUrl() { return ""; }
    public String getActionButtonText() { return "open"; }
    public String getAdSource() { return "UBiX"; }
    public String getAppIcon() { return ""; }
    public int getCreativeType() { return 1; }
    public CustomizeVideo getCustomizeVideo() { return null; }
    public boolean isDownloadAd() { return false; }
    public String getAppName() { return ""; }
    public String getAppPublisher() { return ""; }
    public String getAppVersion() { return ""; }
    public long getAppDownloadSize() { return 0; }
    public String getAppPrivacyLink() { return ""; }
    public String getAppPermissionLink() { return ""; }
    public String getAppIntroduceLink() { return ""; }
    public String getAppICPNumber() { return ""; }
    public String getAppSuitableAge() { return ""; }

    public void setVideoListener(UBiXNativeVideoListener listener) { videoListener = listener; }

    public View getMediaView() {
        TextView view = new TextView(context);
        view.setText(getTitle());
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void registerViews(ViewGroup container, List<View> clickViews, List<View> creativeViews, UBiXNativeInteractionListener listener) {
        for (View v : clickViews) v.setOnClickListener(listener::onAdClicked);
        listener.onAdExposed();
    }
}
