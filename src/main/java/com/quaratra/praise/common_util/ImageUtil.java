/*
 * Turns the Uri of a picked image into a file path. getImageAbsolutePath first handles document
 * Uris by their provider authority, then plain content: and file: Uris. The media and download
 * cases build a query Uri and hand it to dataColumn, which reads the DATA column of the first
 * matching row. Unknown providers and failed lookups give null.
 */
package com.quaratra.praise.common_util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * File path of an image picked from the gallery or a document provider.
 */
public class ImageUtil {

    /**
     * The absolute path of the image behind uri: a file: uri gives its path; a content: uri of
     * the media store, downloads or external storage documents is looked up; null when it can't be
     * found.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) return null;
        // DocumentsContract exists only from API 19. Document Uris are resolved by authority here,
        // before the generic content: branch below would query them as they are.
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Ids look like "primary:DCIM/a.jpg"; only the primary volume is mapped, to the
                // external storage directory plus "/DCIM/a.jpg", and other volumes fall through to
                // null.
                String[] split = docId.split(":");
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                if (docId.startsWith("raw:")) return docId.substring(4);
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return dataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // An id such as "image:17" picks the image table and selects the row whose _ID is
                // 17; another type or no colon gives null.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if (split.length > 1) {
                    if ("image".equals(split[0])) contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    else if ("video".equals(split[0])) contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    else if ("audio".equals(split[0])) contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri == null) return null;
                return dataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            return null;
        }
        // Other content: Uris are queried with no selection.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return dataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, args, null);
            // Only the first row is read; no rows or a missing DATA column (index -1) give null.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) return cursor.getString(index);
            }
        } catch (RuntimeException e) {
            // Query errors are logged and returned as null, and the finally block closes the
            // cursor on every path.
            LogUtils.i("ImageUtil: cannot read " + uri + ": " + e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }
}
