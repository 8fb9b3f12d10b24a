/*
 * Code and message go through a Parcel in a fixed order: writeToParcel writes the int and then the
 * string, and the Parcel constructor reads them back in that same order, so the two must change
 * together.
 */
package aderror;

import android.os.Parcel;
import android.os.Parcelable;

import app.widget.ParcelCreator;

/** An ad error: its code and message; parcelable for the SDK's processes. */
public final class AdError2 implements Parcelable {
    public static final AdError2 TIMEOUT = new AdError2(-100, "TIMEOUT");

    public static final Parcelable.Creator<AdError2> CREATOR = new ParcelCreator(6);

    public final int code;
    public final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public AdError2(Parcel parcel) {
        this.code = parcel.readInt();
        this.message = parcel.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
    }
}
