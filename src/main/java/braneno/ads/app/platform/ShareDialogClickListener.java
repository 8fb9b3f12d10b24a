/*
 * Handles a tap in a share-option dialog, dispatching on the tapped index for one PageShareRequest
 * bound to one activity. Indexes 0 and 1 call shareToWeChat with modes 0 and 1. Index 2 renders a
 * PNG poster and offers it through a system chooser. Index 3 copies the share text to the
 * clipboard, and any other index falls back to plain-text sharing.
 */
package braneno.ads.app.platform;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ShareDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final PageShareRequest content;

    public ShareDialogClickListener(Activity activity, PageShareRequest content) {
        this.activity = activity;
        this.content = content;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        PageShareRequest request = this.content;
        if (i != 0) {
            if (i == 1) {
                PlatformUiKt.shareToWeChat(activity, request, 1);
                return;
            }
            if (i != 2) {
                if (i == 3) {
                    // The instanceof check leaves clipboardManager null instead of throwing if the
                    // service is missing or of another type. The copied toast is shown either way.
                    Object systemService = activity.getSystemService("clipboard");
                    ClipboardManager clipboardManager;
                    if (systemService instanceof ClipboardManager) {
                        clipboardManager = (ClipboardManager) systemService;
                    } else {
                        clipboardManager = null;
                    }
                    if (clipboardManager != null) {
                        // The clip label is the link title, and the body is the same text
                        // buildShareText produces for the other channels.
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(request.getLinkTitle(), PlatformUiKt.buildShareText(request)));
                    }
                    PlatformUiKt.showToast(activity, "分享内容已复制");
                    return;
                }
                PlatformUiKt.shareAsText(activity, request);
                return;
            }
            // Poster creation failures are caught rather than thrown so the user falls back to
            // text sharing instead of a crash.
            File file;
            try {
                file = PlatformUiKt.createSharePoster(activity, request);
            } catch (Throwable posterError) {
                co.touchlab.kermit.Logger.Companion.w("create share poster failed", posterError, "PlatformUi");
                PlatformUiKt.showToast(activity, "海报生成失败，已为你打开文字分享");
                PlatformUiKt.shareAsText(activity, request);
                return;
            }
            // The authority is the package name plus ".fileprovider". It must match a provider
            // declared for the app whose paths cover the poster file, or getUriForFile throws
            // IllegalArgumentException.
            Uri uriForFile = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/png");
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            intent.putExtra("android.intent.extra.TEXT", PlatformUiKt.buildShareText(request));
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
            // content URI. It is set on both the inner intent and the chooser.
            intent.addFlags(1);
            Intent createChooser = Intent.createChooser(intent, "分享海报");
            createChooser.addFlags(1);
            activity.startActivity(createChooser);
            return;
        }
        // Only index 0 reaches this line.
        PlatformUiKt.shareToWeChat(activity, request, 0);
    }
}
