// Stand-in for the fusion SDK's activity state listener: foreground/background and activity steps.
package com.dalrilor.fusion;

import android.app.Activity;
import com.dalrilor.fusion.asnp.adn.ad.widget.activity.ASNPLandingPageActivity;

public interface ActivityStateListener {
    void onBackground();

    void onForeground();

    void onLandingPageCreated(ASNPLandingPageActivity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);
}
