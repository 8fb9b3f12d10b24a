// Stand-in for the bririvan SDK's DislikeDialog: a plain dialog listing the config's dislike
// reasons in their keys' order; picking one reports it (its position and text) and closes, and show and close are
// reported too.
package com.bririvan.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.sdk.config.AdConfig;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class DislikeDialog extends Dialog {
    public DislikeDialog(Activity activity, AdConfig config, DMTemplateAd.DislikeAdListener listener) {
        super(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        List<String> reasons = new ArrayList<>(new TreeMap<>(config.getDislikeMap()).values());
        for (int i = 0; i < reasons.size(); i++) {
            final int position = i;
            TextView item = new TextView(activity);
            item.setText(reasons.get(i));
            item.setPadding(48, 32, 48, 32);
            item.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(position, reasons.get(position));
                dismiss();
            });
            list.addView(item);
        }
        setContentView(list);
        setOnShowListener(d -> { if (listener != null) listener.onShow(); });
        setOnCancelListener(d -> { if (listener != null) listener.onClose(); });
    }
}
