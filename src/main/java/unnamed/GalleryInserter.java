/*
 * Registers an image file in the media store's external images table and returns the content URI
 * of its row. It first looks for a row with the same absolute path and updates that row in place,
 * so the same file does not get a second row; only when no row is found does it insert a new one.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

public class GalleryInserter {

    public static Uri insertImageToGallery(Context context, String imagePath) {
        // A null or empty path returns null before the media store is touched.
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }

        File file = new File(imagePath);

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.TITLE, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        // File.length() returns 0 for a missing file, so the size is recorded as 0 in that case.
        values.put(MediaStore.Images.Media.SIZE, file.length());
        // From Android 10, the row also gets a relative path under the DCIM directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String relativePath = Environment.DIRECTORY_DCIM + File.separator + "FineVideo" + File.separator;
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, relativePath);
        }

        // 首先查询是否已经插入，防止重复插入
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.Images.Media.DATA + "=?";
        String[] selectionArgs = {file.getAbsolutePath()};

        Cursor cursor = context.getContentResolver().query(mediaUri, null, selection, selectionArgs, null);

        Uri dbUri = null;
        if (cursor != null && cursor.moveToFirst()) {
            long existingId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            cursor.close();
            context.getContentResolver().update(mediaUri, values, selection, selectionArgs);
            // E.g. an existing _ID of 42 gives the external images URI with /42 appended.
            dbUri = ContentUris.withAppendedId(mediaUri, existingId);
        }
        // Reached when the cursor is null or has no rows; the found-row branch closed its cursor
        // already, so the close here covers only the empty case, and insert's result, which may be
        // null, is returned.
        if (dbUri == null) {
            if (cursor != null) {
                cursor.close();
            }
            dbUri = context.getContentResolver().insert(mediaUri, values);
        }
        return dbUri;
    }
}
