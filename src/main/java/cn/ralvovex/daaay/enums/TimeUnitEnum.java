/*
 * Pairs each time-unit code with a Chinese display label and resolves a code string back to that
 * label.
 */
package cn.ralvovex.daaay.enums;

public enum TimeUnitEnum {
    DAY("DAY", "天"),
    WEEK("WEEK", "周"), MONTH("MONTH", "月"),
    YEAR("YEAR", "年");

    TimeUnitEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }

    String code;
    String message;

    /**
     * Matches by exact, case-sensitive comparison of codes; a null or unknown code yields an empty
     * string, so callers never get null.
     */
    public static String getDescription(String code) {
        if (code == null) {
            return "";
        }
        for (TimeUnitEnum item : TimeUnitEnum.values()) {
            if (item.getCode().equals(code)) {
                return item.getMessage();
            }
        }
        return "";
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
