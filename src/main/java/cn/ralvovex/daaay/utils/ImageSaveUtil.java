/*
 * Publishes a bitmap to the shared image collection by inserting a MediaStore row and then
 * streaming PNG bytes into the URI that the insert returns. Failures are reported as a toast
 * rather than thrown.
 */
package cn.ralvovex.daaay.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.OutputStream;

public class ImageSaveUtil {

    /** Saves bitmap as a PNG titled title into the device's pictures, through MediaStore. */
    public static void saveAlbum(Activity activity, String title, Bitmap bitmap) {
        ContentResolver resolver = activity.getContentResolver();
        ContentValues values = new ContentValues();
        // The millisecond suffix keeps display names apart when the same title is saved twice,
        // giving names like title-<millis>.png.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title + "-" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        try {
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = resolver.openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            ToastUtil.toast(e.getMessage());
        }
    }
}
