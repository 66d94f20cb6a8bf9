// Stand-in for the QR scanner cn.bingoogolapple.qrcode (BGAQRCode), written for this project from
// the app's calls. There is no camera here: the view shows its scan frame and never decodes from a
// camera; decodeQRCode(path) reads a picture file for real.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The scanner view: a camera preview (none here) under a {@link ScanBoxView}. Results reach the
 * {@link Delegate} on the main thread.
 */
public abstract class QRCodeView extends RelativeLayout {
    private static final String TAG = "QRCodeView";

    /** What the scanner tells its screen. */
    public interface Delegate {
        /** A code was read; null when a picture held none. */
        void onScanQRCodeSuccess(String result);

        /** The light seen by the camera became dark (true) or bright again (false). */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        /** The camera could not be opened. */
        void onScanQRCodeOpenCameraError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ScanBoxView scanBoxView;
    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFF222222);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** Would open the back camera: there is none here, so the delegate hears that it failed. */
    public void startCamera() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "no camera can be opened here");
                if (delegate != null) {
                    delegate.onScanQRCodeOpenCameraError();
                }
            }
        });
    }

    /** Would close the camera: none is open here. */
    public void stopCamera() {
    }

    /** Shows the scan frame; with no camera there are no frames to look for codes in. */
    public void startSpotAndShowRect() {
        showScanRect();
    }

    /** Stops looking for codes in the camera's frames (there are none here); the frame stays. */
    public void stopSpot() {
    }

    public void showScanRect() {
        scanBoxView.setVisibility(VISIBLE);
    }

    /** The camera's light: there is none here. */
    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    /** Releases the camera and drops pending results. */
    public void onDestroy() {
        // A decodeQRCode thread still running when this is called posts its result afterwards,
        // because the delegate is kept.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Reads a code from the picture file at path, off the main thread; the delegate gets the text,
     * or null when the file can't be read or holds no code.
     */
    public void decodeQRCode(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String text = null;
                try {
                    byte[] bytes = path == null ? null : readFile(path);
                    Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap != null) {
                        text = processBitmapData(bitmap);
                    }
                } catch (RuntimeException e) {
                    Log.w(TAG, "cannot read a code from " + path, e);
                }
                final String result = text;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (delegate != null) {
                            delegate.onScanQRCodeSuccess(result);
                        }
                    }
                });
            }
        }).start();
    }

    private static byte[] readFile(String path) {
        try (FileInputStream in = new FileInputStream(path); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /** The text of the code in the picture, or null. */
    protected abstract String processBitmapData(Bitmap bitmap);
}
