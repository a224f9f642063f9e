/*
 * Bitmap helpers for rounding a bitmap's corners into a new bitmap of a chosen size, reading a
 * photo's EXIF rotation, turning a bitmap, and writing a bitmap as a PNG into the cache directory.
 * The degree that readPictureDegree reads from a file can be passed straight to rotateBitmap as
 * its angle. Every method is static, and no state is shared.
 */
package cn.ralvovex.daaay.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageHelper {

    /** bitmap scaled to width x height with its corners rounded by radius pixels; null on failure. */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int radius, int width, int height) {
        // createBitmap throws on a zero or negative size, so such sizes return null before
        // anything is allocated.
        if (bitmap == null || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF rect = new RectF(0, 0, width, height);
        // The rounded rectangle acts as a mask. With SRC_IN set next, the bitmap drawn afterwards
        // keeps its pixels only where this shape has alpha, so the corners outside it stay
        // transparent.
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The source rect is the whole bitmap and the destination is the full output, so the image
        // is stretched to width x height whatever its aspect ratio. For example, 200x100 drawn
        // into 100x100 is squeezed horizontally.
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, paint);
        return output;
    }

    /** The rotation (0, 90, 180 or 270) that the image file's EXIF orientation asks for. */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Flipped and transposed orientations also land here, so mirrored images get no
                // rotation.
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file that cannot be read is treated as needing no rotation.
            return 0;
        }
    }

    /** bitmap turned clockwise by angle degrees. */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // For 90 or 270 degrees the new bitmap has its width and height swapped. The filter flag
        // smooths pixels when the angle is not a multiple of 90.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Saves bitmap as a PNG named name in the app's cache; null on failure. */
    public static File saveFile(Context context, Bitmap bitmap, String name) {
        // FileOutputStream truncates an existing cache file of the same name, so it is
        // overwritten.
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
