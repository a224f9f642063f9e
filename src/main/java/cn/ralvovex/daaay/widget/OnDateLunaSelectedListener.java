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
     * @param year_ 农历年
     * @param month_ 农历月
     * @param day_ 农历日
     */
    void onDateSelected(int year, int month, int day, String year_, String month_, String day_);
}
