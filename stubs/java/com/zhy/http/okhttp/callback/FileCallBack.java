// Stand-in for the com.zhy okhttputils library, written for this project from the app's calls.
package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves the response body to destFileDir/destFileName (creating the folder, overwriting the
 * file) and returns that File. Progress is posted to the main thread as inProgress(fraction,
 * total bytes) whenever the whole percent changes, and once more with 1 at the end; when the
 * length is unknown only the final call is made, with the byte count as total. A failed
 * download deletes the partial file.
 */
public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** Download progress: fraction from 0 to 1 and total length in bytes. Defaults to inProgress(progress). */
    public void inProgress(float progress, long total) {
        inProgress(progress);
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("response has no body");
        }
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("can not create folder " + dir);
        }
        File file = new File(dir, destFileName);
        final long total = body.contentLength();
        long sum = 0;
        int lastPercent = -1;
        boolean done = false;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                if (total > 0) {
                    int percent = (int) (sum * 100 / total);
                    // The library posts progress after every buffer read; this stub posts only
                    // when the whole percent changes, plus one final 1.
                    if (percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        postProgress(sum / (float) total, total);
                    }
                }
            }
            out.flush();
            done = true;
        } finally {
            try {
                out.close();
            } finally {
                in.close();
                if (!done) {
                    file.delete();
                }
            }
        }
        postProgress(1f, total > 0 ? total : sum);
        return file;
    }

    private void postProgress(final float progress, final long total) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                inProgress(progress, total);
            }
        });
    }
}
