/*
 * Holds per-child flex settings on top of margins, and flattens them, together with the margins
 * and size, into a Parcel for CREATOR to rebuild.
 */
package com.zeus.gmc.sdk.mobileads.layout.flex;

import app.widget.ParcelCreator;
import app.widget.ParcelableLayoutParams;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class FlexLayoutParams extends ViewGroup.MarginLayoutParams implements ParcelableLayoutParams {

    public int order;
    public float flexGrow;
    public float flexShrink;
    public int alignSelf;
    public float flexBasisPercent;
    public int minWidth;
    public int minHeight;
    public int maxWidth;
    public int maxHeight;
    public boolean wrapBefore;

    /**
     * Only this constructor sets defaults: order 1, grow 0, shrink 1, alignSelf and basis -1,
     * minimums -1 and maximums 0xffffff; the other constructors leave every flex field at zero or
     * false.
     */
    public FlexLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
        order = 1;
        flexGrow = 0.0f;
        flexShrink = 1.0f;
        alignSelf = -1;
        flexBasisPercent = -1.0f;
        minWidth = -1;
        minHeight = -1;
        maxWidth = 0xffffff;
        maxHeight = 0xffffff;
        wrapBefore = false;
    }

    public FlexLayoutParams(int width, int height) {
        super(width, height);
    }

    public FlexLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public FlexLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Values go out in a fixed order that any reader must match: the nine flex numbers,
        // wrapBefore as a byte 1 or 0, then margins bottom, left, right, top, and finally height
        // and width.
        dest.writeInt(order);
        dest.writeFloat(flexGrow);
        dest.writeFloat(flexShrink);
        dest.writeInt(alignSelf);
        dest.writeFloat(flexBasisPercent);
        dest.writeInt(minWidth);
        dest.writeInt(minHeight);
        dest.writeInt(maxWidth);
        dest.writeInt(maxHeight);
        dest.writeByte(wrapBefore ? (byte) 1 : (byte) 0);

        dest.writeInt(this.bottomMargin);
        dest.writeInt(this.leftMargin);
        dest.writeInt(this.rightMargin);
        dest.writeInt(this.topMargin);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
    }

    public static final Parcelable.Creator<FlexLayoutParams> CREATOR = new ParcelCreator(0);
}
