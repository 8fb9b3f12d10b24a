/*
 * Parcelable layout params type, adding no members of its own.
 */
package app.widget;

import android.os.Parcelable;

public interface ParcelableLayoutParams extends Parcelable {}
