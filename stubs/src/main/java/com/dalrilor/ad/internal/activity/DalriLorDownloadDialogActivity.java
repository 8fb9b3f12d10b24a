// Stand-in for the ad SDK's download dialog: names the app its Intent's ApkBean offers and closes when tapped;
// downloading apps is the ad SDK's work and is not rebuilt.
package com.dalrilor.ad.internal.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.dalrilor.ad.lance.ApkBean;

public class DalriLorDownloadDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getIntent().getBundleExtra("data");
        ApkBean apk = data == null ? null : (ApkBean) data.getSerializable("apkBean");
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(apk == null ? "" : apk.appName);
        text.setOnClickListener(v -> finish());
        setContentView(text);
    }
}
