/*
 * Time-of-day picker. The wheel listener records the hour and minute, and a click on the close
 * view builds a Date from them, hands it to mCallback with code 1 and then dismisses.
 */
package cn.ralvovex.daaay.dialog;

import android.content.Context;
import android.view.View;

import cn.ralvovex.daaay.R;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

import java.util.Date;

public class TimePickerDialog extends BaseDialog implements OnTimeSelectedListener {

    public TimeWheelLayout mTimerPicker;
    /**
     * -1 means the wheel has not reported a selection yet.
     */
    private int mHour = -1;
    private int mMinute = -1;

    public TimePickerDialog(Context context) {
        super(context, R.layout.dialog_time_picker);
        setCanceledOnTouchOutside(true);
        mCloseView = findViewById(R.id.close_view);
        mCloseView.setOnClickListener(this);
        mTimerPicker = findViewById(R.id.timepicker);
        mTimerPicker.setOnTimeSelectedListener(this);
    }

    @Override
    public void onClick(View v) {

        if(mCallback != null){
            // Starts from the current date and time and replaces only the selected fields, so the
            // day and seconds stay. Example: at 14:05:33 with 9:30 chosen, the callback gets today
            // at 09:30:33.
            Date date = new Date();
            if(mHour != -1) date.setHours(mHour);
            if(mMinute != -1) date.setMinutes(mMinute);
            mCallback.onDialogCallBack(1,date);
        }
        // Dismisses whether or not a callback is set; BaseDialog's onClick is not called here.
        dismiss();
    }

    @Override
    public void onTimeSelected(int hour, int minute, int second) {
        mHour = hour;
        mMinute = minute;
    }
}
