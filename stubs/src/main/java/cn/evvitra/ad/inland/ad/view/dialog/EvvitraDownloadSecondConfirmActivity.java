// Stand-in for the ad SDK's download confirmation: a plain dialog that reports confirm or cancel.
package cn.evvitra.ad.inland.ad.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;

public class EvvitraDownloadSecondConfirmActivity extends Activity {
    public interface ConfirmListener {
        void onConfirm(EvvitraADClickType clickType);

        void onCancel();
    }

    public static void show(Context context, EvvitraCustomParseAdData adData, ConfirmListener listener) {
        EvvitraADClickType clickType = new EvvitraADClickType("click", "", "confirm", "", "");
        if (!(context instanceof Activity)) {
            listener.onConfirm(clickType);
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage("Download?")
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onConfirm(clickType))
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onCancel())
                .show();
    }

    public static void start(Context context, EvvitraCustomParseAdData adData, ConfirmListener listener) {
        show(context, adData, listener);
    }
}
