/*
 * Shows a three-wheel lunar date picker: the year wheel lists each year of the range as its number
 * followed by its cyclical name, the month wheel lists twelve Chinese month names with the year's
 * leap month added right after its base month, and the day wheel lists 29 or 30 Chinese day names.
 * yearMap, monthMap and dayMap turn a shown label back into its number. setRange fills the wheels
 * through changeYear, which calls changeMonth, which calls changeDay, and a wheel selection
 * restarts that chain from the wheel touched. The selected fields carry the current choice between
 * these steps and on to the listener.
 */
package cn.ralvovex.daaay.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.utils.LunarCalender;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.SimpleDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The wheel and label fields stay null until onInit assigns them, and most methods below read
 * them.
 */
public class DateWheelLayoutLuna extends BaseWheelLayout {

    private WheelView yearWheelView;
    private WheelView monthWheelView;
    private WheelView dayWheelView;
    private TextView yearLabelView;
    private TextView monthLabelView;
    private TextView dayLabelView;
    /**
     * Hold the last range given to setRange; setDefaultValue passes them back in, so both are null
     * until setRange first runs.
     */
    private DateEntity startValue;
    private DateEntity endValue;

    /**
     * Numbers of the current choice; selectedMonth and selectedDay are set to null while a higher
     * wheel changes and are refilled by changeMonth and changeDay.
     */
    private Integer selectedYear;
    private Integer selectedMonth;
    private Integer selectedDay;

    /**
     * Labels of the current choice as the wheels show them; the change methods pass them to
     * setDefaultValue, so a kept label carries the choice over when a wheel's data is rebuilt.
     */
    private String selectedYearLuna;
    private String selectedMonthLuna;
    private String selectedDayLuna;

    /**
     * Label-to-number lookups; yearMap and monthMap are replaced each time their wheel is
     * refilled, while dayMap is built once in onInit.
     */
    private Map<String, Integer> yearMap;
    private Map<String, Integer> monthMap;
    private Map<String, Integer> dayMap;

    /**
     * The 30 day labels in order from day 1, so subList(0, 29) gives the labels for days 1 to 29.
     */
    private List<String> dayList;
    private LunarCalender lunarCalender;

    private OnDateLunaSelectedListener onDateSelectedListener;

    public DateWheelLayoutLuna(Context context) {
        super(context);
    }

    public DateWheelLayoutLuna(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateWheelLayoutLuna(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DateWheelLayoutLuna(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int[] provideStyleableRes() {
        return R.styleable.DateWheelLayout;
    }

    @NonNull
    @Override
    protected List<WheelView> provideWheelViews() {
        return Arrays.asList(yearWheelView, monthWheelView, dayWheelView);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.wheel_picker_date_luna;
    }

    @Override
    protected void onInit(@NonNull Context context) {
        yearWheelView = findViewById(R.id.wheel_picker_date_year_wheel);
        monthWheelView = findViewById(R.id.wheel_picker_date_month_wheel);
        dayWheelView = findViewById(R.id.wheel_picker_date_day_wheel);
        yearLabelView = findViewById(R.id.wheel_picker_date_year_label);
        monthLabelView = findViewById(R.id.wheel_picker_date_month_label);
        dayLabelView = findViewById(R.id.wheel_picker_date_day_label);

        lunarCalender = new LunarCalender();

        // dayMap and dayList are built from the same 30 labels in one loop, so every day label the
        // wheel can show maps back to its number, e.g. the label for day 29 maps to 29.
        dayMap = new HashMap<>(16);
        dayList = new ArrayList<>(30);
        for (int day = 1; day <= 30; day++) {
            String dayStr = LunarCalender.getChinaDayString(day);
            dayMap.put(dayStr, day);
            dayList.add(dayStr);
        }

    }

    @Override
    protected void onAttributeSet(@NonNull Context context, @NonNull TypedArray array) {
        // Unset attributes fall back to 15 scaled pixels of text, 5 visible items, black selected
        // text over gray, 20 dp item space, 1 dp indicator and curved space, a 90 degree curve,
        // alignment 0 and date mode 0.
        float density = context.getResources().getDisplayMetrics().density;
        int textSize = array.getDimensionPixelSize(R.styleable.DateWheelLayout_wheel_itemTextSize, (int) (context.getResources().getDisplayMetrics().scaledDensity * 15F));
        setTextSize(textSize);

        int visibleItemCount = array.getInt(R.styleable.DateWheelLayout_wheel_visibleItemCount, 5);
        setVisibleItemCount(visibleItemCount);
        boolean sameWidthEnabled = array.getBoolean(R.styleable.DateWheelLayout_wheel_sameWidthEnabled, false);
        setSameWidthEnabled(sameWidthEnabled);
        String maxWidthText = array.getString(R.styleable.DateWheelLayout_wheel_maxWidthText);
        setMaxWidthText(maxWidthText);
        int selectedTextColor = array.getColor(R.styleable.DateWheelLayout_wheel_itemTextColorSelected, Color.BLACK);
        setSelectedTextColor(selectedTextColor);
        int textColor = array.getColor(R.styleable.DateWheelLayout_wheel_itemTextColor, Color.GRAY);
        setTextColor(textColor);
        int space = array.getDimensionPixelSize(R.styleable.DateWheelLayout_wheel_itemSpace, (int) (density * 20F));
        setItemSpace(space);

        boolean cyclicEnabled = array.getBoolean(R.styleable.DateWheelLayout_wheel_cyclicEnabled, false);
        setCyclicEnabled(cyclicEnabled);
        boolean indicatorEnabled = array.getBoolean(R.styleable.DateWheelLayout_wheel_indicatorEnabled, false);
        setIndicatorEnabled(indicatorEnabled);
        int indicatorColor = array.getColor(R.styleable.DateWheelLayout_wheel_indicatorColor, 0xFFC9C9C9);
        setIndicatorColor(indicatorColor);
        float indicatorSize = array.getDimension(R.styleable.DateWheelLayout_wheel_indicatorSize, density * 1);
        setIndicatorSize(indicatorSize);
        int curvedIndicatorSpace = array.getDimensionPixelSize(R.styleable.DateWheelLayout_wheel_curvedIndicatorSpace, (int) (density * 1));
        setCurvedIndicatorSpace(curvedIndicatorSpace);
        boolean curtainEnabled = array.getBoolean(R.styleable.DateWheelLayout_wheel_curtainEnabled, false);
        setCurtainEnabled(curtainEnabled);
        int curtainColor = array.getColor(R.styleable.DateWheelLayout_wheel_curtainColor, 0x88FFFFFF);
        setCurtainColor(curtainColor);
        boolean atmosphericEnabled = array.getBoolean(R.styleable.DateWheelLayout_wheel_atmosphericEnabled, false);
        setAtmosphericEnabled(atmosphericEnabled);
        boolean curvedEnabled = array.getBoolean(R.styleable.DateWheelLayout_wheel_curvedEnabled, false);
        setCurvedEnabled(curvedEnabled);
        int curvedMaxAngle = array.getInteger(R.styleable.DateWheelLayout_wheel_curvedMaxAngle, 90);
        setCurvedMaxAngle(curvedMaxAngle);
        int textAlign = array.getInt(R.styleable.DateWheelLayout_wheel_itemTextAlign, 0);
        setTextAlign(textAlign);

        // This reads the views found in onInit, so onInit must already have run.
        int dateMode = array.getInt(R.styleable.DateWheelLayout_wheel_dateMode, 0);
        setDateMode(dateMode);
        String yearLabel = array.getString(R.styleable.DateWheelLayout_wheel_yearLabel);
        String monthLabel = array.getString(R.styleable.DateWheelLayout_wheel_monthLabel);
        String dayLabel = array.getString(R.styleable.DateWheelLayout_wheel_dayLabel);
        setDateLabel(yearLabel, monthLabel, dayLabel);
        setDateFormatter(new SimpleDateFormatter());
    }

    /**
     * Choosing a year clears month and day. Choosing a month clears only the day. changeMonth and
     * changeDay then refill the cleared fields from the labels their wheels show. changeMonth takes
     * an int, so the chosen label must be a key of yearMap.
     */
    @Override
    public void onWheelSelected(WheelView view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.wheel_picker_date_year_wheel) {
            selectedYearLuna = yearWheelView.getItem(position);
            selectedYear = yearMap.get(selectedYearLuna);
            selectedMonth = null;
            selectedDay = null;
            changeMonth(selectedYear);
            // The listener is told after changeMonth has refilled month and day, so it sees the
            // new lower values.
            dateSelectedCallback();
        } else if (viewId == R.id.wheel_picker_date_month_wheel) {
            selectedMonthLuna = monthWheelView.getItem(position);
            selectedMonth = monthMap.get(selectedMonthLuna);
            selectedDay = null;
            // Only the month changed, so the year already held is passed on with the new month
            // number.
            changeDay(selectedYear, selectedMonth);
            dateSelectedCallback();
        } else if (viewId == R.id.wheel_picker_date_day_wheel) {
            selectedDayLuna = dayWheelView.getItem(position);
            selectedDay = dayMap.get(selectedDayLuna);
            dateSelectedCallback();
        }
    }

    @Override
    public void onWheelScrollStateChanged(WheelView view, int state) {
        // State 0 enables the other two wheels and any other state disables them, so while one
        // wheel moves the others take no input.
        int viewId = view.getId();
        // 滚动中时禁用其他滚轮
        if (viewId == R.id.wheel_picker_date_year_wheel) {
            monthWheelView.setEnabled(state == 0);
            dayWheelView.setEnabled(state == 0);
        } else if (viewId == R.id.wheel_picker_date_month_wheel) {
            yearWheelView.setEnabled(state == 0);
            dayWheelView.setEnabled(state == 0);
        } else if (viewId == R.id.wheel_picker_date_day_wheel) {
            yearWheelView.setEnabled(state == 0);
            monthWheelView.setEnabled(state == 0);
        }
    }

    /**
     * Does nothing without a listener. The Runnable reads the six fields when it runs, not when it
     * is posted, so it reports whatever they hold by then.
     */
    private void dateSelectedCallback() {
        if (onDateSelectedListener == null) {
            return;
        }
        // Posting queues the call on dayWheelView's thread, so the listener runs after the current
        // selection callback has returned.
        dayWheelView.post(new Runnable() {
            @Override
            public void run() {
                onDateSelectedListener.onDateSelected(selectedYear, selectedMonth, selectedDay, selectedYearLuna, selectedMonthLuna, selectedDayLuna);
            }
        });
    }

    public void setDateFormatter(@NonNull DateFormatter formatter) {
    }

    /**
     * 设置日期模式
     */
    public void setDateMode(int mode) {
        // All six views are made visible first so a mode switch never leaves views hidden by an
        // earlier mode.
        yearWheelView.setVisibility(VISIBLE);
        yearLabelView.setVisibility(VISIBLE);
        monthWheelView.setVisibility(VISIBLE);
        monthLabelView.setVisibility(VISIBLE);
        dayWheelView.setVisibility(VISIBLE);
        dayLabelView.setVisibility(VISIBLE);
        // -1 hides everything, 2 keeps only month and day, 1 keeps only year and month; any other
        // value, such as 0, shows all three.
        if (mode == -1) {
            yearWheelView.setVisibility(GONE);
            yearLabelView.setVisibility(GONE);
            monthWheelView.setVisibility(GONE);
            monthLabelView.setVisibility(GONE);
            dayWheelView.setVisibility(GONE);
            dayLabelView.setVisibility(GONE);
        } else if (mode == 2) {
            yearWheelView.setVisibility(GONE);
            yearLabelView.setVisibility(GONE);
        } else if (mode == 1) {
            dayWheelView.setVisibility(GONE);
            dayLabelView.setVisibility(GONE);
        }
    }

    /**
     * A null start becomes today and a null end 30 years ahead; equal dates pass the check. A null
     * selected keeps the labels already held, so the rebuilt wheels reselect the previous choice
     * where it still exists.
     */
    public void setRange(@Nullable DateEntity start, @Nullable DateEntity end, DateEntity selected) {
        if (start == null) {
            start = DateEntity.today();
        }
        if (end == null) {
            end = DateEntity.yearOnFuture(30);
        }
        if (end.toTimeInMillis() < start.toTimeInMillis()) {
            throw new IllegalArgumentException("Ensure the start date is less than the end date");
        }
        startValue = start;
        endValue = end;

        if (selected != null) {
            // Must run first: getLunarMonth and getLunarDay read this conversion.
            lunarCalender.getLunarDate(selected.getYear(),selected.getMonth(),selected.getDay(),true);
            selectedYear = selected.getYear();
            // Built the same way as the labels in changeYear, year number then cyclical name, so
            // the year wheel can find it.
            selectedYearLuna = selected.getYear() + lunarCalender.cyclical(selected.getYear());
            selectedMonthLuna = lunarCalender.getLunarMonth();
            selectedDayLuna = lunarCalender.getLunarDay();
        }
        // changeYear rebuilds all three wheels and settles every selected field before the
        // listener below reads them.
        changeYear();
        // Unlike dateSelectedCallback, this calls the listener at once instead of posting it.
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(selectedYear, selectedMonth, selectedDay, selectedYearLuna, selectedMonthLuna, selectedDayLuna);
        }
    }

    public void setDefaultValue(@Nullable DateEntity selected) {
        // Before any setRange call both stored values are null, so the range becomes today through
        // 30 years ahead.
        setRange(startValue, endValue, selected);
    }

    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
        yearLabelView.setText(year);
        monthLabelView.setText(month);
        dayLabelView.setText(day);
    }

    public void setOnDateSelectedListener(@Nullable OnDateLunaSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    public final DateEntity getStartValue() {
        return startValue;
    }

    public final DateEntity getEndValue() {
        return endValue;
    }

    public final WheelView getYearWheelView() {
        return yearWheelView;
    }

    public final WheelView getMonthWheelView() {
        return monthWheelView;
    }

    public final WheelView getDayWheelView() {
        return dayWheelView;
    }

    public final TextView getYearLabelView() {
        return yearLabelView;
    }

    public final TextView getMonthLabelView() {
        return monthLabelView;
    }

    public final TextView getDayLabelView() {
        return dayLabelView;
    }

    /**
     * The wheels hold lunar labels, so each number is looked up from the label shown.
     */
    public final int getSelectedYear() {
        return yearMap.get(yearWheelView.getCurrentItem());
    }

    public final int getSelectedMonth() {
        // A month and its leap copy map to the same number, so this cannot tell them apart.
        return monthMap.get(monthWheelView.getCurrentItem());
    }

    public final int getSelectedDay() {
        return dayMap.get(dayWheelView.getCurrentItem());
    }

    private void changeYear() {
        // The wheel spans both end years inclusive, e.g. a range from 2020 to 2050 gives 31
        // labels, each mapped back to its year.
        int minYear = Math.min(startValue.getYear(), endValue.getYear());
        int maxYear = Math.max(startValue.getYear(), endValue.getYear());
        minYear = Math.min(minYear, maxYear);
        maxYear = Math.max(minYear, maxYear);
        List<String> data = new ArrayList<>(maxYear - minYear);
        Map<String, Integer> map = new HashMap<>(16);
        for (int year = minYear; year <= maxYear; year++) {
            String cyclical = lunarCalender.cyclical(year);
            data.add(year + cyclical);
            map.put(year + cyclical, year);
        }
        yearMap = map;
        // setData comes first because setDefaultValue looks the kept label up among the labels
        // just set.
        yearWheelView.setData(data);
        yearWheelView.setDefaultValue(selectedYearLuna);
        // The year reported is the one the wheel shows, also when none was kept or the kept one
        // falls outside the range.
        selectedYearLuna = yearWheelView.getCurrentItem();
        selectedYear = map.get(selectedYearLuna);
        // The looked-up year is unboxed here; changeMonth then rebuilds the month and day wheels
        // for it.
        changeMonth(selectedYear);
    }

    private void changeMonth(int year) {
        // Only the month whose number equals leapMonth gets a second, 闰-prefixed entry.
        int leapMonth = lunarCalender.leapMonth(year);
        List<String> data = new ArrayList<>(16);
        Map<String, Integer> map = new HashMap<>(16);
        // E.g. if leapMonth returns 4, the list has 13 labels with the leap copy right after month
        // 4's label, and both labels map to 4.
        for (int month = 1; month <= 12; month++) {
            String name = LunarCalender.chineseNumber[month - 1]+"月";
            data.add(name);
            map.put(name,month);
            if (leapMonth == month) {
                name = "闰"+LunarCalender.chineseNumber[month - 1]+"月";
                data.add(name);
                map.put(name,month);
            }
        }
        monthMap = map;
        monthWheelView.setData(data);
        monthWheelView.setDefaultValue(selectedMonthLuna);
        // The month reported is the one the wheel shows, also when the kept label is missing from
        // this year's months.
        selectedMonthLuna = monthWheelView.getCurrentItem();
        selectedMonth = map.get(selectedMonthLuna);
        changeDay(year, selectedMonth);
    }

    private void changeDay(int year, int month) {
        // The first branch applies only when the shown label is the leap copy of this year's leap
        // month and that leap month has 29 days; otherwise the length comes from monthDays for the
        // month number.
        if (lunarCalender.leapMonth(year) == month && selectedMonthLuna.contains("闰") && lunarCalender.leapDays(year) == 29) {
            // 29 days take the labels for days 1 to 29; a 30-day month gets the whole list.
            dayWheelView.setData(dayList.subList(0,29));
        }else if (lunarCalender.monthDays(year,month)==29) {
            dayWheelView.setData(dayList.subList(0,29));
        }else {
            dayWheelView.setData(dayList);
        }
        dayWheelView.setDefaultValue(selectedDayLuna);
        // The day reported is the one the wheel shows, e.g. 廿九 when 三十 was kept and this month has 29 days.
        selectedDayLuna = dayWheelView.getCurrentItem();
        selectedDay = dayMap.get(selectedDayLuna);
    }
}
