/*
 * Wraps the app's shared preferences through BaseSPUtil as one lazily created instance built on
 * the XUtil application context. It offers typed getters and setters for the first-open and
 * privacy flags, the app icon, the token, the language and launcher choices, and an add counter.
 * Each getter supplies its own default for a key that was never written.
 */
package cn.ralvovex.daaay.utils;

import android.content.Context;

import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.data.BaseSPUtil;

public class SettingSPUtils extends BaseSPUtil {

    private final String IS_FIRST_OPEN_KEY = "is_first_open_key";

    private final String APP_ICON = "app_icon";

    private final String IS_AGREE_PRIVACY_KEY = "is_agree_privacy_key";

    private final String MEMBER_CHOSE_LANGUAGE_CACHE = "member_chose_language_cache";

    private final String APPLICATION_NOW_LANGUAGE_CACHE = "application_now_language_cache";

    private final String APPLICATION_NOW_LAUNCHER_CACHE = "application_now_launcher_cache";

    private final String ADD_TIMES_KEY = "add_times_num";

    private final String TOKEN = "token";

    /**
     * Marked volatile so the double-checked lock in getInstance hands other threads a fully
     * constructed instance.
     */
    private volatile static SettingSPUtils sInstance;

    public static SettingSPUtils getInstance() {
        if (sInstance == null) {
            synchronized (SettingSPUtils.class) {
                if (sInstance == null) {
                    sInstance = new SettingSPUtils(XUtil.getContext());
                }
            }
        }
        return sInstance;
    }

    private SettingSPUtils(Context context) {
        super(context);
    }

    /**
     * Defaults to true, so a fresh install reads as a first open until setIsFirstOpen(false) is
     * stored.
     */
    public boolean isFirstOpen() {
        return getBoolean(IS_FIRST_OPEN_KEY, true);
    }

    public void setIsFirstOpen(boolean isFirstOpen) {
        putBoolean(IS_FIRST_OPEN_KEY, isFirstOpen);
    }

    public String getAppIcon() {
        return getString(APP_ICON, "");
    }

    public void setAppIcon(String icon) {
        putString(APP_ICON, icon);
    }

    public boolean isAgreePrivacy() {
        return getBoolean(IS_AGREE_PRIVACY_KEY, false);
    }

    public void setIsAgreePrivacy(boolean isAgree) {
        putBoolean(IS_AGREE_PRIVACY_KEY, isAgree);
    }

    public String getToken() {
        return getString(TOKEN, "");
    }

    public void setToken(String token) {
        putString(TOKEN, token);
    }

    /**
     * Both language caches return null, not an empty string, when nothing was stored.
     */
    public String getMemberLanguageChoseCache() {
        return getString(MEMBER_CHOSE_LANGUAGE_CACHE, null);
    }

    public void setMemberLanguageChoseCache(String language) {
        putString(MEMBER_CHOSE_LANGUAGE_CACHE, language);
    }

    public String getApplicationLanguageNowCache() {
        return getString(APPLICATION_NOW_LANGUAGE_CACHE, null);
    }

    public void setApplicationLanguageNowCache(String language) {
        putString(APPLICATION_NOW_LANGUAGE_CACHE, language);
    }

    /**
     * Maps the stored language to a code: exactly "zh" gives "1", and any other value, including
     * an unset cache (null), gives "2".
     */
    public String getApplicationLanguageNowCacheNumber() {
        String language = getString(APPLICATION_NOW_LANGUAGE_CACHE, null);
        return "zh".equals(language) ? "1" : "2";
    }

    public int getApplicationLauncherNowCache() {
        return getInt(APPLICATION_NOW_LAUNCHER_CACHE, 1);
    }

    public void setApplicationLauncherNowCache(int type) {
        putInt(APPLICATION_NOW_LAUNCHER_CACHE, type);
    }

    public int getAddTimesCache() {
        return getInt(ADD_TIMES_KEY, 0);
    }

    /**
     * Increments the stored count by reading it and writing back one more; an unset key reads 0
     * and stores 1, and the next call stores 2.
     */
    public void setAddTimesCache() {
        int num = getAddTimesCache();
        putInt(ADD_TIMES_KEY, num + 1);
    }
}
