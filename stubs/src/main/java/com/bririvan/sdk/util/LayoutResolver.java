// Stand-in for the bririvan SDK's LayoutResolver: finds a layout of the app by its name, as the
// SDK's ad views pick theirs by config at runtime; 0 when the app has no layout of that name.
package com.bririvan.sdk.util;

import android.content.Context;

public class LayoutResolver {
    public static int getLayoutId(Context context, String layoutName) {
        return context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
    }
}
