/*
 * Checks whether a string matches Android's web URL pattern, and maps a file path to a media store
 * content URI by looking the path up in the external images table. The lookup reads the image ID
 * from the matching rows and builds a content URI from it. A null path, a null cursor or no
 * matching row all give null.
 */
package com.nordato.pointslife.commonutils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Patterns;

/**
 * Uri工具
 */
public class UriUtils {

    public static boolean isNetworkUrl(String url) {
        if (Patterns.WEB_URL.matcher(url).matches()) {
            return true;
        }
        return false;
    }
    /**
     * 路径转uri,
     * @param context
     * @param path
     * @return
     */
    public static Uri pathToUri(Context context, String path) {
        Uri loadUri = null;
        if (path != null) {
            int mImageId = 0;
            // The path is percent-decoded first, so an escaped path can still equal the plain path
            // stored in the DATA column.
            path = Uri.decode(path);
            android.content.ContentResolver cr = context.getContentResolver();
            StringBuffer buff = new StringBuffer();
            buff.append("(")
                    .append(MediaStore.Images.ImageColumns.DATA).append("=")
                    .append("?").append(")");
            Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.ImageColumns._ID},
                    buff.toString(), new String[]{path}, null);
            if (cur == null) {
                return null;
            }
            cur.moveToFirst();
            // If several rows match, each one overwrites the ID, so the last row's ID is used.
            while (!cur.isAfterLast()) {
                mImageId = cur.getInt(cur
                        .getColumnIndex(MediaStore.Images.ImageColumns._ID));
                cur.moveToNext();
            }
            cur.close();
            // Zero means no row was read: on an empty cursor, isAfterLast is already true after
            // moveToFirst, so the loop never runs.
            if (mImageId != 0) {
                loadUri = Uri.parse("content://media/"
                        + "external/images/media/" + mImageId);
            }
        }
        return loadUri;
    }

}
