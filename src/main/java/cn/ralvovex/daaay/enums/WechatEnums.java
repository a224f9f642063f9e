/*
 * Maps numeric authorization result codes to Chinese messages for display.
 */
package cn.ralvovex.daaay.enums;

public enum WechatEnums {
    ERR_OK(1, "用户同意"),
    ERR_AUTH_DENIED(-4, "拒绝授权"),
    ERR_USER_CANCEL(-2, "用户取消授权");

    private int id;
    private String message;

    WechatEnums(int id, String message) {
        this.id = id;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the message of the first constant with that id; any other code, such as 0, gets the
     * fixed fallback text.
     */
    public static String getErrCodeBindMessage(int id) {
        for (WechatEnums u : values()) {
            if (u.getId() == id) {
                return u.getMessage();
            }
        }
        return "un know";
    }
}
