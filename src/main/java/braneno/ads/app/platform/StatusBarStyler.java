/*
 * Gives both system bars of the activity that owns a view one look: the light or dark bar
 * appearance and a single background color. As a no-argument function it can be remembered and run
 * as a Compose side effect.
 */
package braneno.ads.app.platform;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.compose.ui.graphics.ColorKt;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatusBarStyler implements Function0 {
    public final View view;
    public final long colorArgb;
    public final boolean lightIcons;

    public StatusBarStyler(View view, long j, boolean z) {
        this.view = view;
        this.colorArgb = j;
        this.lightIcons = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        View view = this.view;
        Context context = view.getContext();
        Activity activity;
        // Only a context that is itself an Activity is used; for any other Context, invoking does
        // nothing.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity != null) {
            WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(activity.getWindow(), view);
            boolean lightBars = this.lightIcons;
            insetsController.setAppearanceLightStatusBars(lightBars);
            insetsController.setAppearanceLightNavigationBars(lightBars);
            Window window = activity.getWindow();
            // The packed Compose color becomes an ARGB int, and the same value goes to both the
            // status and navigation bars.
            window.setStatusBarColor(ColorKt.toArgb_8_81llA(this.colorArgb));
            activity.getWindow().setNavigationBarColor(ColorKt.toArgb_8_81llA(this.colorArgb));
        }
        return Unit.INSTANCE;
    }
}
