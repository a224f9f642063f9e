/*
 * Configures the library's date wheel for English at construction time. It removes the unit labels
 * and installs a formatter that shows months by name and years and days as plain numbers.
 */
package cn.ralvovex.daaay.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

/**
 * The Gregorian date picker for English: month names instead of numbers, no Chinese labels.
 */
public class DateWheelLayoutEn extends DateWheelLayout {

    /**
     * Indexed by month minus one, so month 1 maps to "Jan".
     */
    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public DateWheelLayoutEn(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Empties the labels shown after the year, month and day values.
        setDateLabel("", "", "");
        setDateFormatter(new DateFormatter() {
            @Override
            public String formatYear(int year) {
                return String.valueOf(year);
            }

            @Override
            public String formatMonth(int month) {
                // The library passes months as 1 to 12, and anything outside that range would
                // throw.
                return MONTHS[month - 1];
            }

            @Override
            public String formatDay(int day) {
                return String.valueOf(day);
            }
        });
    }
}
