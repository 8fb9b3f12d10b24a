// Stand-in for Umeng union's UMNativeAD: a plain feed ad's texts, and its exposure and click events.
package com.umeng.union;

import android.view.View;
import com.umeng.union.api.UMAdConfig;
import com.umeng.union.api.UMUnionApi;
import java.util.Collections;
import java.util.List;

public class UMNativeAD extends UMUnionAD {
    private UMUnionApi.AdEventListener listener;

    UMNativeAD(UMAdConfig config) {
        super(config);
    }

    public String getTitle() { return "AD"; }
    public String getContent() { return "AD " + config.slotId; }
    public String getIconUrl() { return ""; }
    public List<String> getImageUrls() { return Collections.emptyList(); }
    public String getActionText() { return "open"; }

    public void setAdEventListener(UMUnionApi.AdEventListener l) { listener = l; }

    public void bindView(View container, List<View> clickViews) {
        for (View v : clickViews) v.setOnClickListener(c -> { if (listener != null) listener.onClicked(c); });
        if (listener != null) listener.onExposed();
    }
}
