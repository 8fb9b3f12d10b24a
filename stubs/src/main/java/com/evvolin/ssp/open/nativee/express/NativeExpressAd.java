// Stand-in for UBiX's NativeExpressAd: renders a plain "AD" view, reports render, exposure and clicks.
package com.evvolin.ssp.open.nativee.express;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.evvolin.ssp.open.UBiXAd;

public class NativeExpressAd extends UBiXAd {
    private final Context context;
    private View view;

    NativeExpressAd(Context context) {
        this.context = context;
        loaded();
    }

    public View getNativeExpressView() { return view; }

    public void renderExpressNativeAd(UBiXNativeExpressInteractionListener listener) {
        TextView v = new TextView(context);
        v.setText("AD");
        v.setGravity(Gravity.CENTER);
        v.setOnClickListener(listener::onAdClicked);
        view = v;
        listener.onAdRenderSucceed(v);
        listener.onAdExposed();
    }
}
