package com.quaratra.yopro.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.quaratra.yopro.base.URLBuilder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Saves a picture from the shop (a goods poster, a store's payment code) to the phone's gallery:
 * downloaded in the background, written as a JPEG into the app's pictures folder and added to
 * the gallery, with a short message when done or failed.
 */
public class DonwloadSaveImg {

    /**
     * @param url the picture's address (a path on the shop's host or a full address)
     * @param id  names the saved file, with the time, e.g. "poster_12_1700000000000.jpg"
     */
    public static void donwloadImg(final Context context, String url, final String id) {
        // The application context outlives the screen, so messages and saving still work after the
        // screen closes.
        final Context app = context.getApplicationContext();
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(app, "图片地址为空，无法保存", Toast.LENGTH_SHORT).show();
            return;
        }
        // Tagged with the screen, so cancelling that tag (OkhttpFileUtils.cancelTag) stops the
        // download.
        OkHttpUtils.get().url(URLBuilder.getUrl(url)).tag(context).build().execute(new Callback<File>() {
            @Override
            public File parseNetworkResponse(Response response) throws Exception {
                // Runs off the main thread, so decoding and writing stay there. Anything thrown
                // here reaches onError.
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                if (bitmap == null) throw new IOException("not a picture");
                // The time in the name makes each save a new file.
                return save(app, bitmap, "poster_" + id + "_" + System.currentTimeMillis() + ".jpg");
            }

            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(app, "图片保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(File file) {
                Toast.makeText(app, "图片已保存到相册", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static File save(Context context, Bitmap bitmap, String name) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir gives null when shared storage is unavailable; the internal files
        // folder is used then.
        if (dir == null) dir = new File(context.getFilesDir(), "pictures");
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("no folder " + dir);
        File file = new File(dir, name);
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } finally {
            out.close();
        }
        try {
            // Also copies the picture into the system gallery. A failure there still counts as
            // saved.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), name, null);
        } catch (Exception e) {
            // The file stays in the app's pictures folder.
        }
        // Asks the media scanner to index the file itself.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }
}
