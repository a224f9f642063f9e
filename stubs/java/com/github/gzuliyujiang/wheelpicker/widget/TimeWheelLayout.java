// Stand-in for AndroidPicker's wheelpicker (com.github.gzuliyujiang), which no registry serves.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.R;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Hour and minute wheels, starting at the current time. */
public class TimeWheelLayout extends BaseWheelLayout {

    private NumberWheelView hourWheelView;
    private NumberWheelView minuteWheelView;
    private OnTimeSelectedListener onTimeSelectedListener;

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.wheel_picker_time;
    }

    @Override
    protected int[] provideStyleableRes() {
        return R.styleable.DateWheelLayout;
    }

    @NonNull
    @Override
    protected List<WheelView> provideWheelViews() {
        return Arrays.asList(hourWheelView, minuteWheelView);
    }

    @Override
    protected void onInit(@NonNull Context context) {
        hourWheelView = findViewById(R.id.wheel_picker_time_hour_wheel);
        minuteWheelView = findViewById(R.id.wheel_picker_time_minute_wheel);
        hourWheelView.setRange(0, 23, 1);
        minuteWheelView.setRange(0, 59, 1);
        Calendar now = Calendar.getInstance();
        hourWheelView.setDefaultValue(now.get(Calendar.HOUR_OF_DAY));
        minuteWheelView.setDefaultValue(now.get(Calendar.MINUTE));
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        onTimeSelectedListener = listener;
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (onTimeSelectedListener != null) {
            // The second is always reported as 0 because this stub has only hour and minute
            // wheels, whereas the library's time layout can show a third wheel for seconds and
            // reports its value.
            onTimeSelectedListener.onTimeSelected(hourWheelView.getCurrentItem(), minuteWheelView.getCurrentItem(), 0);
        }
    }
}
