/*
 * Builds content URIs for files through FileProvider, using an authority made from the app's
 * package name plus a fixed suffix; a null context yields null instead of a URI.
 */
package com.bririvan.sdk.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriUtil {
    public static Uri getUriForFileSafe(Context context, File file) {
        if (context != null) {
            return getUriForFile(context, file);
        }
        return null;
    }

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".domob.sdk.fileProvider";
    }

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, getAuthority(context), file);
    }
}
