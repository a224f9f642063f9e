/*
 * Resolves a template style code such as "MAGAZINE" into the resources and settings for that
 * style. typeDict turns the code into an index from 0 to 11, and that index selects the same
 * position in the parallel arrays of full layouts, small widget layouts, default widget
 * backgrounds and image ratios. The flag and preview maps are keyed by the code directly. Each
 * getter falls back to a fixed value for null, empty or unknown codes, so no lookup reads outside
 * the arrays.
 */
package cn.ralvovex.daaay.utils;

import cn.ralvovex.daaay.R;

import java.util.HashMap;
import java.util.Map;

public class TemplateUtil {

    /**
     * Full layouts in typeDict index order; all four arrays hold 12 entries and must keep the same
     * order, because one index reads all of them.
     */
    public static int[] templates = {
        R.layout.template_xtdf, R.layout.template_qlyx, R.layout.template_srkl,
        R.layout.template_ltxq, R.layout.template_jyxs, R.layout.template_bcr,
        R.layout.template_zzfm, R.layout.template_jybd, R.layout.template_ggsk,
        R.layout.template_yqrj, R.layout.template_nhbb, R.layout.template_wwdgs
    };

    public static int[] widgetTemplates = {
        R.layout.widget_small_xtdf, R.layout.widget_small_qlyx, R.layout.widget_small_srkl,
        R.layout.widget_small_ltxq, R.layout.widget_small_jyxs, R.layout.widget_small_bcr,
        R.layout.widget_small_zzfm, R.layout.widget_small_jybd, R.layout.widget_small_ggsk,
        R.layout.widget_small_yqrj, R.layout.widget_small_nhbb, R.layout.widget_small_wmdgs
    };

    /**
     * The -1 at indices 3 (SONG) and 4 (HAPPY_EVENT) marks styles with no default background
     * drawable; getWidgetDefaultBgByCode returns that -1, so callers must check for it before
     * using the value as a resource id.
     */
    public static int[] widgetDefaultBg = {
        R.drawable.widget_xtdf_bg, R.drawable.widget_qlyx_bg, R.drawable.widget_srkl_bg,
        -1, -1, R.drawable.widget_bcr_bg,
        R.drawable.widget_zzfm_bg, R.drawable.widget_jybd_bg, R.drawable.widget_ggsk_bg,
        R.drawable.widget_yqrj_bg, R.drawable.widget_nhbb_bg, R.drawable.widget_wmdgs_bg
    };

    /**
     * Image ratio per style index, with 1 for styles that need no specific ratio; MAGAZINE maps to
     * index 6 and reads 0.68679243.
     */
    public static float[] templateImageRatio = {
        1, 1, 1,
        1, 1, 1,
        0.68679243f, 0.8516129f, 0.5769231f,
        1, 0.68679243f, 0.8745247f
    };

    /**
     * Code-to-index table; the static block fills all four maps with the same 12 codes.
     */
    public static Map<String, Integer> typeDict = new HashMap<>();

    public static Map<String, Boolean> dateWrapDict = new HashMap<>();

    public static Map<String, Boolean> haveImgDict = new HashMap<>();

    public static Map<String, Integer> mipmapDict = new HashMap<>();

    static {
        typeDict.put("SUMMER_WIND", 0);
        typeDict.put("SUNNY_DAY", 1);
        typeDict.put("BIRTHDAY", 2);
        typeDict.put("SONG", 3);
        typeDict.put("HAPPY_EVENT", 4);
        typeDict.put("SUPER_MAN", 5);
        typeDict.put("MAGAZINE", 6);
        typeDict.put("SIMPLE", 7);
        typeDict.put("HIGH_LIGHT", 8);
        typeDict.put("JOURNAL", 9);
        typeDict.put("HELLO_BABY", 10);
        typeDict.put("OUR_STORY", 11);

        dateWrapDict.put("SUMMER_WIND", false);
        dateWrapDict.put("SUNNY_DAY", false);
        dateWrapDict.put("BIRTHDAY", false);
        dateWrapDict.put("SONG", false);
        dateWrapDict.put("HAPPY_EVENT", true);
        dateWrapDict.put("SUPER_MAN", true);
        dateWrapDict.put("MAGAZINE", false);
        dateWrapDict.put("SIMPLE", false);
        dateWrapDict.put("HIGH_LIGHT", true);
        dateWrapDict.put("JOURNAL", true);
        dateWrapDict.put("HELLO_BABY", true);
        dateWrapDict.put("OUR_STORY", false);

        haveImgDict.put("SUMMER_WIND", false);
        haveImgDict.put("SUNNY_DAY", false);
        haveImgDict.put("BIRTHDAY", false);
        haveImgDict.put("SONG", false);
        haveImgDict.put("HAPPY_EVENT", false);
        haveImgDict.put("SUPER_MAN", false);
        haveImgDict.put("MAGAZINE", true);
        haveImgDict.put("SIMPLE", true);
        haveImgDict.put("HIGH_LIGHT", true);
        haveImgDict.put("JOURNAL", true);
        haveImgDict.put("HELLO_BABY", false);
        haveImgDict.put("OUR_STORY", true);

        mipmapDict.put("SUMMER_WIND", R.mipmap.summer_wind);
        mipmapDict.put("SUNNY_DAY", R.mipmap.sunny_day);
        mipmapDict.put("BIRTHDAY", R.mipmap.birthday);
        mipmapDict.put("SONG", R.mipmap.song);
        mipmapDict.put("HAPPY_EVENT", R.mipmap.happy_event);
        mipmapDict.put("SUPER_MAN", R.mipmap.super_man);
        mipmapDict.put("MAGAZINE", R.mipmap.magazine);
        mipmapDict.put("SIMPLE", R.mipmap.simple);
        mipmapDict.put("HIGH_LIGHT", R.mipmap.high_light);
        mipmapDict.put("JOURNAL", R.mipmap.journal);
        mipmapDict.put("HELLO_BABY", R.mipmap.hello_baby);
        mipmapDict.put("OUR_STORY", R.mipmap.our_story);
    }

    /**
     * Null or empty gives template_nostyle; an unknown code falls back to index 0, so "FOO" yields
     * template_xtdf just as "SUMMER_WIND" does.
     */
    public static int getStyleByCode(String code) {
        if (code == null || code.equals("")) {
            return R.layout.template_nostyle;
        }
        return templates[typeDict.getOrDefault(code, 0)];
    }

    /**
     * The small widget layout for a style code. An unknown code falls back to index 0; a null or
     * empty code gets the ZZFM layout, whose background getWidgetDefaultBgByCode gives it, since a
     * widget's RemoteViews cannot inflate template_nostyle.
     */
    public static int getWidgetStyleByCode(String code) {
        if (code == null || code.equals("")) {
            return R.layout.widget_small_zzfm;
        }
        return widgetTemplates[typeDict.getOrDefault(code, 0)];
    }

    /**
     * Uses the same index as the layout lookups, with null or empty giving the ZZFM background;
     * "SONG" maps to 3 and returns -1.
     */
    public static int getWidgetDefaultBgByCode(String code) {
        if (code == null || code.equals("")) {
            return R.drawable.widget_zzfm_bg;
        }
        return widgetDefaultBg[typeDict.getOrDefault(code, 0)];
    }

    /**
     * Unknown codes give false for both flag lookups, and so does null, since HashMap accepts a
     * null key.
     */
    public static Boolean getStyleDateWrapByCode(String code) {
        return dateWrapDict.getOrDefault(code, false);
    }

    public static Boolean getStyleHaveImageByCode(String code) {
        return haveImgDict.getOrDefault(code, false);
    }

    /**
     * Null or empty gives 1; otherwise it returns the ratio at the code's index, so HIGH_LIGHT at
     * index 8 gives 0.5769231.
     */
    public static float getTemplateImageRatioByCode(String code) {
        if (code == null || code.equals("")) {
            return 1;
        }
        return templateImageRatio[typeDict.getOrDefault(code, 0)];
    }

    /**
     * Preview image for a code, with the SUMMER_WIND image for null or unknown codes.
     */
    public static int getMipmapByCode(String code) {
        return mipmapDict.getOrDefault(code, R.mipmap.summer_wind);
    }
}
