// Stand-in for Xiaomi's transparent ad-feedback activity: it shows the texts its intent carries
// (the privacy dialog's token, advertiser info, policy and close texts) and closes on the close text.
package com.xiaomi.xout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XTranspantActivity extends Activity {
    /** The pending feedback task an ad view leaves for the activity. */
    public static Object Q;
    /** The privacy callback of the icon that opened the dialog. */
    public static Object R;

    /** Opens the feedback dialog. */
    public static void t(Context context) {
        Intent intent = new Intent(context, XTranspantActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : new String[]{"text_token", "text_advertiser_info", "text_privacy_policy", "text_disclaimer"}) {
                String text = extras.getString(key);
                if (text != null) {
                    TextView view = new TextView(this);
                    view.setText(text);
                    layout.addView(view);
                }
            }
        }
        TextView close = new TextView(this);
        close.setText(extras != null && extras.getString("text_close") != null ? extras.getString("text_close") : "X");
        close.setOnClickListener(v -> finish());
        layout.addView(close);
        setContentView(layout);
    }
}
