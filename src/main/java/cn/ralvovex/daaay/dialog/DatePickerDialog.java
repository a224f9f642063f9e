/*
 * Shows a date wheel and reports the picked date to the dialog callback when the close view is
 * tapped. The calendar type and the cached app language choose one of three layouts. Any type
 * other than 2 gets the lunar layout; otherwise it is the Chinese or the English solar layout.
 * Only the chosen layout is shown and given a range and an initial date. Selection callbacks keep
 * mYear, mMonth and mDay current, and the lunar callback also keeps the three lunar label strings.
 */
package cn.ralvovex.daaay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.utils.SettingSPUtils;
import cn.ralvovex.daaay.widget.DateWheelLayoutEn;
import cn.ralvovex.daaay.widget.DateWheelLayoutLuna;
import cn.ralvovex.daaay.widget.OnDateLunaSelectedListener;

import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.xuexiang.xui.utils.ResUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** 日期选择 **/
public class DatePickerDialog extends BaseDialog implements OnDateSelectedListener, OnDateLunaSelectedListener {

    public DateWheelLayout mDatePicker;
    public DateWheelLayoutEn mDatePickerEn;
    public DateWheelLayoutLuna mDatePickerLuna;
    public int mYear;
    public int mMonth;
    public int mDay;
    public String mYearLuna;
    public String mMonthLuna;
    public String mDayLuna;
    /**
     * Copied from the constructor argument, which must not be null because the comparisons with 2
     * unbox it.
     */
    public Integer calendarType = 2;

    /**
     * Range bounds passed to whichever layout is visible.
     */
    private static final DateEntity MIN_DATE = DateEntity.target(1900, 1, 1);
    private static final DateEntity MAX_DATE = DateEntity.target(2200, 1, 1);

    public DatePickerDialog(Context context, Integer year, Integer month, Integer day, Integer type) {
        super(context, R.layout.dialog_date_picker);

        calendarType = type;

        setCanceledOnTouchOutside(true);

        mCloseView = findViewById(R.id.close_view);
        ((TextView) mCloseView).setText(ResUtils.getString(R.string.event_date_select));
        mCloseView.setOnClickListener(this);

        mDatePicker = findViewById(R.id.datepicker);
        mDatePickerEn = findViewById(R.id.datepicker_en);
        mDatePickerLuna = findViewById(R.id.datepicker_luna);
        mDatePicker.setOnDateSelectedListener(this);
        mDatePickerEn.setOnDateSelectedListener(this);
        mDatePickerLuna.setOnDateSelectedListener(this);

        String language = SettingSPUtils.getInstance().getApplicationLanguageNowCache();
        if (calendarType != 2) {
            //月亮
            mDatePicker.setVisibility(View.GONE);
            mDatePickerEn.setVisibility(View.GONE);
            mDatePickerLuna.setVisibility(View.VISIBLE);
        } else {
            //地球
            if ("zh".equals(language)) {
                //中文环境
                mDatePicker.setVisibility(View.VISIBLE);
                mDatePickerEn.setVisibility(View.GONE);
            } else {
                //英文环境
                mDatePicker.setVisibility(View.GONE);
                mDatePickerEn.setVisibility(View.VISIBLE);
            }
            mDatePickerLuna.setVisibility(View.GONE);
        }

        DateEntity selectedDate = null;

        // 如果年月日全部具有，则优先使用传入的数据， 否则使用今天的日期
        if (year != null && month != null && day != null) {
            selectedDate = DateEntity.target(year, month, day);
        } else {
            selectedDate = DateEntity.today();
        }

        // Seeding the fields here means that confirming without scrolling returns the initial
        // date.
        mYear = selectedDate.getYear();
        mMonth = selectedDate.getMonth();
        mDay = selectedDate.getDay();
        if (calendarType != 2) {
            //月亮
            mDatePickerLuna.setRange(MIN_DATE, MAX_DATE, selectedDate);
        } else {
            //地球
            if ("zh".equals(language)) {
                //中文环境
                mDatePicker.setRange(MIN_DATE, MAX_DATE, selectedDate);
            } else {
                //英文环境
                mDatePickerEn.setRange(MIN_DATE, MAX_DATE, selectedDate);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (mCallback != null) {
            Map<String, Object> data = new HashMap<>(16);
            // java.util.Date counts years from 1900 and months from 0, so the lower bound 1900/1/1
            // becomes Date(0, 0, 1) at local midnight.
            data.put("date", new Date(mYear - 1900, mMonth - 1, mDay));
            // The lunar fields are set only by the six-argument onDateSelected. Before that call
            // they are null, and this string is built from those null values.
            data.put("dateLuna", mYearLuna + " " + mMonthLuna + mDayLuna);
            mCallback.onDialogCallBack(1, data);
        }

        dismiss();
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    @Override
    public void onDateSelected(int year, int month, int day, String yearLuna, String monthLuna, String dayLuna) {
        mYear = year;
        mMonth = month;
        mDay = day;
        mYearLuna = yearLuna;
        mMonthLuna = monthLuna;
        mDayLuna = dayLuna;
    }
}
