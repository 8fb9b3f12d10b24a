/*
 * Receives a view once an inflation has produced it.
 */
package app.util;

import android.view.View;

public interface ViewCallback {
    void onInflated(View view);
}
