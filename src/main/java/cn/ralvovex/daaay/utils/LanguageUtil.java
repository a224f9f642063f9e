/*
 * Switches the locale of a context's resources, choosing simplified Chinese only for "zh" and
 * English for every other value.
 */
package cn.ralvovex.daaay.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageUtil {

    /** Applies "zh" (simplified Chinese) or "en" to the configuration of the context's resources. */
    public static void initAppLanguage(Context context, String language) {
        // A null value or any other code, such as "fr", falls back to English.
        Locale locale = "zh".equals(language) ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Text looked up after this call uses the new locale; views that were already inflated
        // keep their old text.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
