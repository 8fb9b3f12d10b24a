// Stand-in for the ad SDK's "keep downloading?" prompt: a plain dialog that reports continue or cancel.
// It shows as a dialog, not an activity, so no activity is there to take download progress.
package cn.evvitra.ad.inland.ad.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.lang.ref.Reference;

public class EvvitraDownloadHoldDialogActivity extends Activity {
    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public static Reference<EvvitraDownloadHoldDialogActivity> activityReference, instanceRef;

    public static void show(Context context, int status, Callback callback) {
        if (!(context instanceof Activity)) {
            callback.onConfirm();
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage("Keep downloading?")
                .setPositiveButton(android.R.string.ok, (d, w) -> callback.onConfirm())
                .setNegativeButton(android.R.string.cancel, (d, w) -> callback.onCancel())
                .show();
    }

    public static void start(Context context, int status, Callback callback) {
        show(context, status, callback);
    }

    public void updateProgress(int progress) {
        setTitle(progress + "%");
    }
}
