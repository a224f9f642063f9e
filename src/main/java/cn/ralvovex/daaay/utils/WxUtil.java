/*
 * Holds the single WeChat API instance for the app and shares bitmaps through it. regToWx creates
 * and registers the instance on first use. shareImageWechat sends through the same static field,
 * so regToWx must have been called before any share.
 */
package cn.ralvovex.daaay.utils;

import android.content.Context;
import android.graphics.Bitmap;

import cn.ralvovex.daaay.R;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's link to WeChat through its open SDK.
 */
public class WxUtil {

    /**
     * Static and mutable; it stays null until the first regToWx call and is reused afterwards.
     */
    public static IWXAPI wxApi;

    /** Registers the app with WeChat once and returns the API. */
    public static IWXAPI regToWx(Context context) {
        // Later calls skip creation and registration and return the existing instance.
        if (wxApi == null) {
            String appId = context.getString(R.string.wechat_app_id);
            // The application context is stored, rather than the caller's context, because the
            // instance outlives any single screen.
            wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
            wxApi.registerApp(appId);
        }
        return wxApi;
    }

    /** Shares bitmap to a chat ("py") or to Moments ("pyq"). */
    public static void shareImageWechat(String to, Bitmap bitmap) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.thumbData = thumb(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        // Any value other than "pyq", including null, goes to a chat.
        req.scene = "pyq".equals(to) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    private static byte[] thumb(Bitmap bitmap) {
        // The thumbnail is 120 pixels wide, with its height scaled to keep the aspect ratio. For
        // example, 1080x1920 gives 120x213. Math.max avoids dividing by a zero width.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, 120, 120 * bitmap.getHeight() / Math.max(1, bitmap.getWidth()), true);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // JPEG at quality 80 keeps the thumbnail bytes small.
        small.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
