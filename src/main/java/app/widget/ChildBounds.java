package app.widget;

import android.view.View;
import android.view.ViewGroup;

import com.zeus.gmc.sdk.mobileads.layout.flex.FlexLayoutParams;

import java.util.ArrayList;

/**
 * Running bounds over a set of children; the min fields start at Integer.MAX_VALUE and the max
 * fields at Integer.MIN_VALUE, so the first included child sets all four.
 */
public final class ChildBounds {

    public int minLeft = Integer.MAX_VALUE;

    public int minTop = Integer.MAX_VALUE;

    public int maxRight = Integer.MIN_VALUE;

    public int maxBottom = Integer.MIN_VALUE;

    public int currentLine;

    public float weightSum;

    public float lastWeight;

    public int lineWidth;

    public int lineHeight;

    public int gravity;

    public int mainAxis;

    public int crossAxis;

    public int lineCount;

    public int childCount;

    public boolean wrapEnabled;

    public boolean fillEnabled;

    public final ArrayList items = new ArrayList();

    public ChildBounds() {
    }

    // Grows the bounds to cover the child, its margins and the given extra space on each side.
    public final void includeChild(View view, int parentWidthMeasureSpec, int parentHeightMeasureSpec, int widthUsed, int heightUsed) {
        // Throws ClassCastException if the child's layout params are not of this type, or not FlexLayoutParams
        // below.
        ParcelableLayoutParams lp = (ParcelableLayoutParams) view.getLayoutParams();

        ViewGroup.MarginLayoutParams favorLp = (FlexLayoutParams) lp;
        // The spec and used arguments are subtracted or added as plain pixel extents, not decoded
        // as MeasureSpecs; e.g. left 10, margin 4, extra 2 gives 4.
        minLeft = Math.min(minLeft, view.getLeft() - favorLp.leftMargin - parentWidthMeasureSpec);
        minTop = Math.min(minTop, view.getTop() - favorLp.topMargin - parentHeightMeasureSpec);
        maxRight = Math.max(maxRight, view.getRight() + favorLp.rightMargin + widthUsed);
        maxBottom = Math.max(maxBottom, view.getBottom() + favorLp.bottomMargin + heightUsed);
    }
}
