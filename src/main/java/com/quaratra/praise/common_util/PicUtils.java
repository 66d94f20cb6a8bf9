package com.quaratra.praise.common_util;

import android.content.Context;
import android.net.Uri;

/**
 * Path of a picture chosen with the picture picker, for compressing and uploading it.
 */
public class PicUtils {

    /**
     * The file path of the picture behind uri: the path of a file: uri or of a path-only uri,
     * else the media store's path of a content: uri; null when it can't be found.
     */
    public static String getPicPath(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        // A uri with no scheme is taken as a bare path, so its path is returned as it stands, like
        // a file: uri.
        if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        return ImageUtil.getImageAbsolutePath(context, uri);
    }
}
