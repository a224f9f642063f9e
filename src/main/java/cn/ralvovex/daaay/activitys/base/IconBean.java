package cn.ralvovex.daaay.activitys.base;

/**
 * Plain holder for one icon entry. Constructor arguments are title, icon, alias, isPro.
 */
public class IconBean {
    public String title;
    public int icon;
    public String alias;
    public boolean isPro;

    public IconBean(String _title, int _icon, String _alias, boolean _isPro) {
        title = _title;
        icon = _icon;
        isPro = _isPro;
        alias = _alias;
    }
}
