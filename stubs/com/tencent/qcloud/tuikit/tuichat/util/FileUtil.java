/*
 * Stand-in for TUIKit's FileUtil (com.tencent.qcloud.tuikit.tuichat.util): TUIKit is served by no registry (and the app uses a customised fork of it).
 * Only what the app's code calls (from the app's video players), working on the V2TIM stand-in (in-memory IM service imserver.ImServer;
 * login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public final class FileUtil {
    private FileUtil() {}

    /** Copies a video (a local path, file:// or http(s) url) into the gallery's Movies; answers whether it worked. */
    public static boolean saveVideoToGallery(Context context, String path) {
        if (context == null || path == null || path.isEmpty()) return false;
        String name = Uri.parse(path).getLastPathSegment();
        if (name == null || name.isEmpty()) name = "video_" + System.currentTimeMillis() + ".mp4";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        try (InputStream in = open(path)) {
            Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) return false;
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                if (out == null) return false;
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            Log.w("FileUtil", "video not saved: " + e);
            return false;
        }
    }

    private static InputStream open(String path) throws java.io.IOException {
        if (path.startsWith("http://") || path.startsWith("https://")) return new URL(path).openStream();
        if (path.startsWith("file://")) return new FileInputStream(new File(Uri.parse(path).getPath()));
        return new FileInputStream(new File(path));
    }
}
