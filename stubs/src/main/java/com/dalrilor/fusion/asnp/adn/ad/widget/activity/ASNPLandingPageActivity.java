// Stand-in for the fusion SDK's landing page activity: shows the ad's landing url in a WebView.
package com.dalrilor.fusion.asnp.adn.ad.widget.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class ASNPLandingPageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        String url = getIntent().getStringExtra("url");
        if (url != null) web.loadUrl(url);
        setContentView(web);
    }
}
