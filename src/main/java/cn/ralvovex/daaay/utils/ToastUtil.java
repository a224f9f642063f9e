/*
 * Shows custom toasts inflated from toast_daaay_base, always running the display step on the main
 * thread. One Toast is created on first use and then reused, with each call setting the new text
 * and duration on it and showing it again. The string-resource overloads resolve the text first
 * and then follow the same path.
 */
package cn.ralvovex.daaay.utils;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralvovex.daaay.R;

import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.resource.ResUtils;

/**
 * Toast工具类
 */
public final class ToastUtil {

    /**
     * Created lazily by showToast and kept for reuse; showToast runs only on the main thread.
     */
    private static Toast sToast;

    /**
     * Calls from a background thread are posted to the UI thread with XUtil.runOnUiThread, because
     * views may only be changed there.
     */
    public static void toast(final String text, final int duration) {
        if (isMainLooper()) {
            showToast(text, duration);
        } else {
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(text, duration);
                }
            });
        }
    }

    /**
     * 判断是否是主线程
     */
    private static boolean isMainLooper() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void toast(String text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void toast(int resId) {
        toast(ResUtils.getString(resId));
    }

    public static void toast(int resId, int duration) {
        toast(ResUtils.getString(resId), duration);
    }

    private static void showToast(String text, int duration) {
        if (sToast == null) {
            sToast = ToastUtil.makeText(XUtil.getContext(), text, duration);
        } else {
            // Reuse depends on the view from makeText containing tv_info. The text and the
            // duration are this call's.
            TextView textView = sToast.getView().findViewById(R.id.tv_info);
            textView.setText(text);
            sToast.setDuration(duration);
        }
        sToast.show();
    }

    /**
     * 创建Toast
     *
     * @param context  上下文
     * @param text     内容
     * @param duration 显示的时长
     * @return 返回创建好的Tosat
     */
    private static Toast makeText(Context context, String text, int duration) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_daaay_base, null);
        Toast toast = new Toast(context);
        toast.setView(view);
        // Centered horizontally, shifted 100 dp down from the screen center.
        toast.setGravity(Gravity.CENTER, 0, DensityUtils.dp2px(100));
        TextView textView = view.findViewById(R.id.tv_info);
        // The text is set only when the inflated layout contains tv_info.
        if (textView != null) {
            textView.setText(text);
        }
        toast.setDuration(duration);
        return toast;
    }

    /**
     * 取消显示Toast
     */
    public static void cancelToast() {
        // Cancels the shown toast but keeps the instance, so the next toast call reuses it.
        if (sToast != null) {
            sToast.cancel();
        }
    }
}
