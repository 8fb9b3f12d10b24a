// Stand-in for the RecyclerView an SDK ships relocated under com.byazt: a view group whose hp()
// gives the label its error messages end with.
package com.byazt.fjm;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    /**
     * Lays out no children, unlike RecyclerView, which positions its items here.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public String hp() {
        return " " + super.toString() + ", context:" + getContext();
    }
}
