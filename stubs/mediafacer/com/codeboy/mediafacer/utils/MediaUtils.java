/*
 * Plain stand-in for MediaFacer's MediaUtils (not on Maven Central), with the member names the app
 * calls: a(extension) gives the MIME type ("" when unknown), b(context, file) a Uri to share the file.
 */
package com.codeboy.mediafacer.utils;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

public final class MediaUtils {
    private MediaUtils() {
    }

    public static String a(String extension) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        return type == null ? "" : type;
    }

    public static Uri b(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }
}
