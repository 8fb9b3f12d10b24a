package reward.style;

import android.content.Context;

/** The screen's size in pixels, for sizing the reward player's dialogs. */
public final class DailyPlanRolloverUseCase {
    private DailyPlanRolloverUseCase() {
    }

    public static int getScreenWidth(Context context) {
        // Raw pixels from the context's resources, not dp; divide by density for dp.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
