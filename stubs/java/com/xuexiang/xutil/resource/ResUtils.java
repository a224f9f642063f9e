// Stand-in for XUtil's ResUtils (com.xuexiang.xutil), which no registry serves.
package com.xuexiang.xutil.resource;

import com.xuexiang.xutil.XUtil;

public final class ResUtils {

    private ResUtils() {
    }

    /** A string in the app's current language. */
    public static String getString(int resId) {
        return XUtil.getContext().getResources().getString(resId);
    }
}
