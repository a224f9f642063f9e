package cn.ralvovex.daaay.widget;

/**
 * The int values and String labels describe one selection.
 */
public interface OnDateLunaSelectedListener {
    /**
     * 选中日期时触发
     * @param year 年
     * @param month 月
     * @param day 日
     * @param yearLuna 农历年
     * @param monthLuna 农历月
     * @param dayLuna 农历日
     */
    void onDateSelected(int year, int month, int day, String yearLuna, String monthLuna, String dayLuna);
}
