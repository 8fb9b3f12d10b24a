package constants;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public final class ConstantsHolder {
    public static String value = "";

    /** The application context, so an ad never holds an Activity. */
    public static Context toAppContext(Context context) {
        // Falls back to the given context when it reports no application context, so the result is
        // never null.
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static int dpToPx(Context context, float dp) {
        // The cast truncates: 1.5 dp at density 1.5 is 2.25 px and gives 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The country of the device's first locale, e.g. "RU". */
    public static String getRegion(Context context) {
        // getCountry() gives an empty string when the first locale names no country.
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }
}
