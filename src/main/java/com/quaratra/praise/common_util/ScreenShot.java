package com.quaratra.praise.common_util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves what an activity shows as a PNG picture (for sharing an invitation page). shoot() draws
 * the window into a file in the app's pictures folder and tells the gallery about it; getPath()
 * gives the file of the last shot, or null before any.
 */
public class ScreenShot {
    private static String path;

    /** Saves the activity's screen; returns the file's path, or null when it could not be saved. */
    public static String shoot(Activity activity) {
        if (activity == null) return null;
        View view = activity.getWindow().getDecorView();
        int w = view.getWidth(), h = view.getHeight();
        // Before the first layout the decor view is 0 by 0, and createBitmap throws on a zero
        // size, so nothing is saved.
        if (w <= 0 || h <= 0) {
            LogUtils.i("ScreenShot: the window has no size yet");
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white ground is painted first, so parts of the window the view does not paint come out
        // white in the PNG rather than transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File dir = picturesDir(activity);
        File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            // path is set only after writing raised nothing, so getPath keeps the previous file
            // when a save throws.
            path = file.getAbsolutePath();
            // The media scanner broadcast lets the gallery list the new file.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return path;
        } catch (IOException | RuntimeException e) {
            LogUtils.i("ScreenShot: cannot save " + file + ": " + e);
            return null;
        } finally {
            // The bitmap is never handed out, so it is recycled whether the save worked or not.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** The file of the last shot, or null before any. */
    public static String getPath() {
        return path;
    }

    private static File picturesDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is not available; the app's
        // internal files folder is used instead.
        if (dir == null) dir = new File(context.getFilesDir(), "Pictures");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }
}
