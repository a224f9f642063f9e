// Stand-in for XUI's ResUtils (com.xuexiang.xui), which no registry serves. XUI is never initialised
// by this app, so it reads the context that XUtil holds.
package com.xuexiang.xui.utils;

public final class ResUtils {

    private ResUtils() {
    }

    /** A string in the app's current language. */
    public static String getString(int resId) {
        return com.xuexiang.xutil.resource.ResUtils.getString(resId);
    }
}
