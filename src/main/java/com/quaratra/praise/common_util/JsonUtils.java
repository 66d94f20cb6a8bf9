package com.quaratra.praise.common_util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads JSON kept as a file in the app's assets.
 */
public class JsonUtils {

    /**
     * The text of assets/fileName (UTF-8), or "" when the file can't be read (Gson reads "" as
     * null).
     */
    public static String getJson(String fileName, Context context) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            // Decoded in one go so a character split across chunks stays whole.
            return new String(out.toByteArray(), "UTF-8");
        } catch (IOException e) {
            LogUtils.i("JsonUtils: cannot read asset " + fileName + ": " + e);
            return "";
        } finally {
            // Closed on every path; an error while closing is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
