// Stand-in for XUtil's AppUtils (com.xuexiang.xutil), which no registry serves.
package com.xuexiang.xutil.app;

public final class AppUtils {

    private AppUtils() {
    }

    /** Ends the app's process. */
    public static void exitApp() {
        System.exit(0);
    }
}
