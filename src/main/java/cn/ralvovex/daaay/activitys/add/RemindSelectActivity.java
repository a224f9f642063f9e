/*
 * Edits the three reminder options of the event held by EventInstance: on the day, one day before
 * and one week before. Each switch writes a 0/1 flag onto the shared event, and the row with its
 * time is shown only while that flag is 1; tapping a row opens a time picker whose result goes
 * into that row's time field. updateState pushes the flags to the switches and row visibility,
 * updateData pushes the stored times to the labels, and both rerun after each change so the screen
 * mirrors the shared event.
 */
package cn.ralvovex.daaay.activitys.add;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.dialog.BaseDialog;
import cn.ralvovex.daaay.dialog.TimePickerDialog;
import cn.ralvovex.daaay.entity.dto.EventDto;
import cn.ralvovex.daaay.entity.instance.EventInstance;

import com.alibaba.fastjson.JSON;
import com.xuexiang.xui.utils.ResUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RemindSelectActivity extends BaseSelectActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, BaseDialog.IDialogCallBack {

    private Switch mSwitch1;  // 是否需要在当天准时提醒您
    private Switch mSwitch2;  // 是否需要在提前 1 天的时候向您提醒
    private Switch mSwitch3;  // 是否需要在提前 1 周的时候向您提醒

    /**
     * Rows holding each reminder time; each is visible only while its switch is on and can be
     * tapped to pick that time.
     */
    private  View mDateView1;
    private  View mDateView2;
    private  View mDateView3;

    private TextView mTextView1;
    private TextView mTextView2;
    private TextView mTextView3;

    /**
     * Row whose time picker is open, so the dialog callback knows which time field to set; null
     * until a row is tapped.
     */
    private View mCurrentItem = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_select);

        setNavTitle(ResUtils.getString(R.string.event_remind));
        TextView tvLabel1 = findViewById(R.id.target_label);
        TextView tvLabel2 = findViewById(R.id.early_day_label);
        TextView tvLabel3 = findViewById(R.id.early_week_label);
        tvLabel1.setText(ResUtils.getString(R.string.event_remind_target));
        tvLabel2.setText(ResUtils.getString(R.string.event_remind_early_day));
        tvLabel3.setText(ResUtils.getString(R.string.event_remind_early_week));

        this.mDateView1 = findViewById(R.id.date_view1);
        this.mDateView2 = findViewById(R.id.date_view2);
        this.mDateView3 = findViewById(R.id.date_view3);

        this.mSwitch1 = findViewById(R.id.switch1);
        this.mSwitch2 = findViewById(R.id.switch2);
        this.mSwitch3 = findViewById(R.id.switch3);

        this.mTextView1 = findViewById(R.id.date_text1);
        this.mTextView2 = findViewById(R.id.date_text2);
        this.mTextView3 = findViewById(R.id.date_text3);

        // Switches are synced from the event before their listeners are attached, so the initial
        // setChecked calls do not run onCheckedChanged and reset the times.
        this.updateData();
        this.updateState();

        this.mSwitch1.setOnCheckedChangeListener(this);
        this.mSwitch2.setOnCheckedChangeListener(this);
        this.mSwitch3.setOnCheckedChangeListener(this);

        this.mDateView1.setOnClickListener(this);
        this.mDateView2.setOnClickListener(this);
        this.mDateView3.setOnClickListener(this);
    }

    /**
     * Toggling a switch, on or off, sets its flag and resets that reminder's time to 19:00.
     * needRemind then becomes 1 when at least one flag is set: same day on, previous day off and
     * week on gives 1 + 0 + 1 = 2, so 1, while all off gives 0.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EventDto bean = EventInstance.getInstance().getBean();
        if (buttonView == this.mSwitch1) {
            bean.setNeedRemindSameDay(isChecked ? 1 : 0);
            bean.setSetRemindTime("19:00");
        }
        if (buttonView == this.mSwitch2) {
            bean.setNeedRemindPreviousDay(isChecked ? 1 : 0);
            bean.setSetRemindTimePreviousDay("19:00");
        }
        if (buttonView == this.mSwitch3) {
            bean.setNeedRemindPreviousWeek(isChecked ? 1 : 0);
            bean.setSetRemindTimePreviousWeek("19:00");
        }

        int sum = bean.getNeedRemindSameDay()
                + bean.getNeedRemindPreviousDay()
                + bean.getNeedRemindPreviousWeek();

        bean.setNeedRemind(sum > 0 ? 1 : 0);
        // setChecked is called with the value the event now holds, so the switch does not change
        // and no further callback fires.
        this.updateState();
        this.updateData();
    }

    private void updateState() {
        EventDto bean = EventInstance.getInstance().getBean();
        boolean isCheck1 = bean.getNeedRemindSameDay() == 1;
        boolean isCheck2 = bean.getNeedRemindPreviousDay() == 1;
        boolean isCheck3 = bean.getNeedRemindPreviousWeek() == 1;

        this.mSwitch1.setChecked(isCheck1);
        this.mSwitch2.setChecked(isCheck2);
        this.mSwitch3.setChecked(isCheck3);

        this.mDateView1.setVisibility(isCheck1 ? View.VISIBLE : View.GONE);
        this.mDateView2.setVisibility(isCheck2 ? View.VISIBLE : View.GONE);
        this.mDateView3.setVisibility(isCheck3 ? View.VISIBLE : View.GONE);
    }

    /**
     * A null time leaves that label's current text.
     */
    private void updateData() {
        EventDto bean = EventInstance.getInstance().getBean();
        if (bean.getSetRemindTime() != null) {
            this.mTextView1.setText(bean.getSetRemindTime());
        }
        if (bean.getSetRemindTimePreviousDay() != null) {
            this.mTextView2.setText(bean.getSetRemindTimePreviousDay());
        }
        if (bean.getSetRemindTimePreviousWeek() != null) {
            this.mTextView3.setText(bean.getSetRemindTimePreviousWeek());
        }
    }

    @Override
    public void onClick(View view) {
        // Every row opens the same picker; the remembered row decides which time the result
        // updates.
        mCurrentItem = view;
        new TimePickerDialog(this).setCallBack(this).show();
    }

    @Override
    public void onDialogCallBack(int code, Object obj) {
        EventDto bean = EventInstance.getInstance().getBean();
        Date date = (Date) obj;
        // The picked Date is stored as 24-hour hours:minutes, so a picked 7:05 PM becomes "19:05";
        // the code argument is not used.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String time = sdf.format(date);

        Log.d("onDialogCallBack", (this.mCurrentItem == this.mDateView1) + ": " + (this.mCurrentItem == this.mDateView2) + ": " + (this.mCurrentItem == this.mDateView3) + ": " + time);

        if (this.mCurrentItem == this.mDateView1) {
            bean.setSetRemindTime(time);
        } else if (this.mCurrentItem == this.mDateView2) {
            bean.setSetRemindTimePreviousDay(time);
        } else if (this.mCurrentItem == this.mDateView3) {
            bean.setSetRemindTimePreviousWeek(time);
        }
        Log.d("bean", JSON.toJSONString(bean));
        this.updateData();
    }
}
