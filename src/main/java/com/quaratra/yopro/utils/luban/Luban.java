/*
 * Compresses one picture file into a smaller, upright JPEG off the main thread. The builder calls
 * fill the source, gear and listener fields, and the worker thread reads them later, so they
 * belong before launch() and must not change while it runs. launch() queues onStart on the main
 * handler and then runs compress() on a thread named "Luban". That thread posts either the new
 * file or the thrown error through the same handler, so onStart always comes first. compress()
 * reads the picture's size, decodes it sampled down, scales and turns it with one matrix, and
 * writes it; rotation() turns the camera's orientation tag into degrees.
 */
package com.quaratra.yopro.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Makes a picture small enough to upload (avatars, shop photos) before it is sent:
 * {@code Luban.get(context).load(file).putGear(3).setCompressListener(listener).launch()}.
 * The picture is read at a reduced size (a power-of-two sampling so its longer side is near the
 * gear's limit), turned upright as its camera data says, and written as a JPEG into the cache
 * folder. The work runs on its own thread; the listener hears back on the main thread.
 */
public class Luban {
    /** Light: longer side up to 1920 px, JPEG quality 85. */
    private static final int FIRST_GEAR = 1;
    /** Medium: 1600 px, quality 75. */
    private static final int SECOND_GEAR = 2;
    /** Strong: 1280 px, quality 60. */
    private static final int THIRD_GEAR = 3;

    private static final String CACHE_FOLDER = "luban_disk_cache";

    private final File cacheDir;
    private final Handler main = new Handler(Looper.getMainLooper());
    private File source;
    /**
     * Strong compression applies when putGear is never called.
     */
    private int gear = THIRD_GEAR;
    private OnCompressListener listener;

    private Luban(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static Luban get(Context context) {
        return new Luban(new File(context.getCacheDir(), CACHE_FOLDER));
    }

    public Luban load(File file) {
        source = file;
        return this;
    }

    /** 1 light, 2 medium, 3 strong; other values keep the strong one. */
    public Luban putGear(int gear) {
        // For example, putGear(0) or putGear(7) both leave gear at 3.
        this.gear = gear >= FIRST_GEAR && gear <= THIRD_GEAR ? gear : THIRD_GEAR;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts the compression. */
    public void launch() {
        // onStart is queued before the worker starts, so it lands ahead of the worker's own post
        // on the main queue.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Throwable is caught, not only IOException, so an error such as running out of
                // memory while decoding still reaches onError.
                try {
                    final File result = compress();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onSuccess(result);
                        }
                    });
                } catch (final Throwable e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onError(e);
                        }
                    });
                }
            }
        }, "Luban").start();
    }

    private void post(Runnable runnable) {
        main.post(runnable);
    }

    private File compress() throws IOException {
        if (source == null || !source.isFile()) {
            throw new IOException("no picture at " + source);
        }
        int maxSide = gear == FIRST_GEAR ? 1920 : gear == SECOND_GEAR ? 1600 : 1280;
        int quality = gear == FIRST_GEAR ? 85 : gear == SECOND_GEAR ? 75 : 60;

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds only the size is read, so a huge picture costs no pixel memory
        // here.
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + source);
        }
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        // Doubles the sampling while the halved side still reaches the limit. For a 4000 px side
        // at 1280: 4000/2 = 2000 ≥ 1280 gives 2, and 4000/4 = 1000 stops, so the picture decodes
        // at 2000 px.
        while (longer / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot read " + source);
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        // Sampling only comes near the limit, so the exact size is set here: the 2000 px decode
        // gets scale 1280/2000 = 0.64 and ends at 1280 px.
        if (longSide > maxSide) {
            float scale = maxSide / (float) longSide;
            matrix.postScale(scale, scale);
        }
        int degrees = rotation(source);
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        // An identity matrix means no resize or turn is needed, and the decoded bitmap is written
        // as it is.
        if (!matrix.isIdentity()) {
            Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can hand back the same bitmap, which must not be recycled while it is
            // still used.
            if (turned != bitmap) {
                bitmap.recycle();
                bitmap = turned;
            }
        }

        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new IOException("cannot make " + cacheDir);
        }
        // Time plus a random 0–999 keeps names of runs in the same millisecond apart in most
        // cases.
        File out = new File(cacheDir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
                throw new IOException("cannot write " + out);
            }
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }

    /** The turn the camera recorded for the picture, in degrees. */
    private static int rotation(File file) {
        try {
            // A picture without the tag reads as normal and so gets 0, as do the mirrored
            // orientations.
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // Unreadable camera data leaves the picture as decoded rather than failing the
            // compression.
            return 0;
        }
    }
}
