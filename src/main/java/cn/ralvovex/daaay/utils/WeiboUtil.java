package cn.ralvovex.daaay.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

/**
 * Shares to Weibo through a plain share intent addressed to the Weibo app (no Weibo SDK is served).
 */
public class WeiboUtil {

    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    /** Nothing to register without the SDK: the Weibo app is reached by its package. */
    public static void regToWeibo(Context context) {
    }

    public static void shareImageWeibo(Activity activity, Bitmap bitmap) {
        try {
            Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, null, null));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setPackage(WEIBO_PACKAGE);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | NullPointerException e) {
            Log.w("WeiboUtil", "Weibo is not installed", e);
        }
    }
}
