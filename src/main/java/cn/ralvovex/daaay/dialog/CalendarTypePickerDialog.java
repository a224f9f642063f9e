/*
 * Shows a two-entry wheel for choosing a calendar type. When the close view is tapped, it reports
 * the choice to the dialog callback as the int 2 or 1. Wheel position 0 maps to type 2 and
 * position 1 to type 1, both when the wheel is seeded and in onWheelSelected.
 */
package cn.ralvovex.daaay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.ralvovex.daaay.R;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

/** 日历类型选择 **/
public class CalendarTypePickerDialog extends BaseDialog implements OnWheelChangedListener {

    public WheelView mWheelView;

    /**
     * The value handed to the callback. It is 2 unless the constructor or the wheel sets it to 1.
     */
    public int calendarType = 2;

    public CalendarTypePickerDialog(Context context, int type) {
        super(context, R.layout.dialog_calendar_type_picker);

        setCanceledOnTouchOutside(true);

        mCloseView = findViewById(R.id.close_view);
        ((TextView) mCloseView).setText(ResUtils.getString(R.string.event_date_select));
        mCloseView.setOnClickListener(this);

        mWheelView = findViewById(R.id.calendar_type_wheel);
        mWheelView.setOnWheelChangedListener(this);

        List<String> list = new ArrayList<>(16);
        list.add(ResUtils.getString(R.string.calendar_type_2));
        list.add(ResUtils.getString(R.string.calendar_type_1));
        mWheelView.setData(list);
        // Any type other than 2 is shown at position 1.
        if (type == 2) {
            mWheelView.setDefaultPosition(0);
        } else {
            mWheelView.setDefaultPosition(1);
            // Closing without scrolling reports the type the wheel shows.
            calendarType = 1;
        }

    }

    @Override
    public void onClick(View v) {
        // The close view is the only registered click target, so closing both reports the current
        // type with code 1 and dismisses the dialog.
        if (mCallback != null) {
            mCallback.onDialogCallBack(1, calendarType);
        }

        dismiss();
    }

    @Override
    public void onWheelScrolled(WheelView view, int offset) {
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (position == 0) {
            calendarType = 2;
        } else {
            calendarType = 1;
        }
    }

    @Override
    public void onWheelScrollStateChanged(WheelView view, int state) {
    }

    @Override
    public void onWheelLoopFinished(WheelView view) {
    }
}
