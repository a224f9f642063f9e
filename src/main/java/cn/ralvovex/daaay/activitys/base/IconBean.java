/*
 * Holds a title, an icon int, an alias and an isPro flag, all public and set together by the
 * constructor.
 */
package cn.ralvovex.daaay.activitys.base;

public class IconBean {
    public String title;
    public int icon;
    public String alias;
    public boolean isPro;

    public IconBean(String title, int icon, String alias, boolean isPro) {
        this.title = title;
        this.icon = icon;
        this.isPro = isPro;
        this.alias = alias;
    }
}
