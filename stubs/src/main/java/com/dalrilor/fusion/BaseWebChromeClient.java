// Stand-in for the fusion SDK's chrome client: a WebChromeClient kept with the activity that shows the page.
package com.dalrilor.fusion;

import android.app.Activity;
import android.webkit.WebChromeClient;

public class BaseWebChromeClient extends WebChromeClient {
    protected final Activity activity;

    public BaseWebChromeClient(Activity activity) {
        this.activity = activity;
    }
}
