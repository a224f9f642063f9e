/*
 * Ties each privacy-dialog string resource id to a web address, so a link's resource id can be
 * turned into the page to open.
 */
package cn.ralvovex.daaay.enums;

import cn.ralvovex.daaay.R;

public enum WebUrlEnums {
    URL1(R.string.privacy_policy_dialog_agreement, "https://baidu.com"),
    URL2(R.string.privacy_policy_dialog_policy, "https://baidu.com");
    private int strId;
    private String url;

    WebUrlEnums(int strId, String url) {
        this.strId = strId;
        this.url = url;
    }

    public int getStrId() {
        return strId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Linear scan over the constants; an id that matches none returns an empty string rather than
     * null.
     */
    public static String getUrlByStrId(int  strId){
        for(WebUrlEnums u : values()){
            if(u.getStrId() == strId){
                return u.getUrl();
            }
        }
        return "";
    }
}
