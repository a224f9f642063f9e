package cn.ralvovex.daaay.utils;

import android.content.Context;

import cn.ralvovex.daaay.R;

import com.umeng.commonsdk.UMConfigure;

/**
 * Starts Umeng's common SDK; the push registration itself goes through PushAgent.
 */
public class PushHelper {

    /** Before the privacy agreement: no data is collected until init. */
    public static void preInit(Context context) {
        UMConfigure.preInit(context, context.getString(R.string.umeng_app_key), "daaay");
    }

    public static void init(Context context) {
        UMConfigure.init(context, context.getString(R.string.umeng_app_key), "daaay",
                UMConfigure.DEVICE_TYPE_PHONE, context.getString(R.string.umeng_message_secret));
    }
}
