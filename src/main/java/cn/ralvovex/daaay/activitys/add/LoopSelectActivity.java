/*
 * Edits the repeat settings of the shared EventInstance event: an on/off switch, a repeat unit and
 * a repeat count. onCreate builds the DAY, WEEK, MONTH and YEAR options and fills defaults, then
 * updateData copies the event into the widgets and updateState shows or hides the picker rows.
 * Tapping a row opens a picker and records which one in mSelectedIdx, and onDialogCallBack reads
 * that to decide what the result means before writing it to the event and redrawing.
 */
package cn.ralvovex.daaay.activitys.add;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.dialog.BaseDialog;
import cn.ralvovex.daaay.dialog.NumberPickerDialog;
import cn.ralvovex.daaay.dialog.OptionPickerDialog;
import cn.ralvovex.daaay.entity.dto.EventDto;
import cn.ralvovex.daaay.entity.instance.EventInstance;

import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class LoopSelectActivity extends BaseSelectActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, BaseDialog.IDialogCallBack {
    private Switch mSwitch ;

    private TextView mRepeatLabel ;
    private TextView mUnitLabel ;
    private ViewGroup mUnitGroup ;
    private ViewGroup  mTimeGroup ;

    private TextView  mUnitText ;
    private TextView  mTimeText ;


    /**
     * Key, name and unit for each repeat option; the picker shows the name, which is mapped back
     * to the key when chosen.
     */
    private List<LoopBean>  mUnitOptions = new ArrayList<>() ;
    /**
     * Which picker is open: 1 for unit, 2 for count, -1 before any tap.
     */
    private int mSelectedIdx = -1 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loop_select);

        setNavTitle(ResUtils.getString(R.string.repeat_setup)) ;

        mSwitch = findViewById(R.id.loop_switch);
        mRepeatLabel = findViewById(R.id.repeat_label);
        mUnitLabel = findViewById(R.id.unit_label);
        mUnitGroup = findViewById(R.id.unit_group);
        mTimeGroup = findViewById(R.id.time_group);
        mUnitText = findViewById(R.id.loop_unit_text);
        mTimeText = findViewById(R.id.loop_time_text);

        mRepeatLabel.setText(ResUtils.getString(R.string.event_repeat));
        mUnitLabel.setText(ResUtils.getString(R.string.event_repeat_unit_label));

        mUnitText.setText(ResUtils.getString(R.string.event_repeat_select));
        mTimeText.setText(ResUtils.getString(R.string.event_repeat_select));


        mSwitch.setOnCheckedChangeListener(this);
        mUnitGroup.setOnClickListener(this);
        mTimeGroup.setOnClickListener(this);

        mUnitOptions.add(new LoopBean("DAY", ResUtils.getString(R.string.event_repeat_day), ResUtils.getString(R.string.event_repeat_day_unit)));
        mUnitOptions.add(new LoopBean("WEEK", ResUtils.getString(R.string.event_repeat_week), ResUtils.getString(R.string.event_repeat_week_unit)));
        mUnitOptions.add(new LoopBean("MONTH", ResUtils.getString(R.string.event_repeat_month), ResUtils.getString(R.string.event_repeat_month_unit)));
        mUnitOptions.add(new LoopBean("YEAR", ResUtils.getString(R.string.event_repeat_year), ResUtils.getString(R.string.event_repeat_year_unit)));

        // 设置默认值 如果是重复则设置为以上次
        EventDto bean = EventInstance.getInstance().getBean() ;

        // A non-repeating event gets WEEK and 3 preset, so switching repeat on starts from those
        // values.
        if (bean.getIsLoop() != 1) {
            bean.setLoopUnit("WEEK");
            bean.setLoopTime(3);
        }


        // The switch listener is already attached, so setChecked inside updateData fires
        // onCheckedChanged when the stored state differs from the switch, which writes isLoop and
        // reruns updateState and updateData.
        updateData() ;

        // updateState runs after updateData so visibility follows the switch state just loaded.
        updateState() ;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        EventDto bean = EventInstance.getInstance().getBean() ;
        // Turning repeat off keeps the stored unit and count; only isLoop changes.
        bean.setIsLoop(isChecked?1:0);

        updateState();

        updateData();

    }

    private void updateState() {
        boolean on = mSwitch.isChecked() ;

        // INVISIBLE hides the rows but keeps their space, so the layout does not shift.
        mUnitGroup.setVisibility(on?View.VISIBLE:View.INVISIBLE);
        mTimeGroup.setVisibility(on?View.VISIBLE:View.INVISIBLE);

    }

    @Override
    public void onClick(View v) {
        if (v == mUnitGroup) {
            mSelectedIdx = 1 ;
            new OptionPickerDialog(this)
                    .setOptions(getOptions())
                    .setCallBack(this)
                    .show();
        } else if (v == mTimeGroup) {
            mSelectedIdx = 2 ;
            new NumberPickerDialog(this)
                    .setRange(1,100,1)
                    .setCallBack(this)
                    .show();
        }
    }

    private List<String> getOptions() {
        List<String> list = new ArrayList<>() ;

        for (LoopBean bean :  mUnitOptions) {
            list.add(bean.name) ;

        }

        return list ;
    }

    /**
     * Maps a displayed name back to its key; returns null when no option has that name.
     */
    private String getOptionKey(String name) {
        for (LoopBean bean : mUnitOptions) {
            if (bean.name.equals(name)) {
                return bean.key ;
            }
        }
        return null ;
    }

    private String getOptionName(String key) {
        for (LoopBean bean : mUnitOptions) {
            if (bean.key.equals(key)) {
                return bean.name ;
            }
        }
        return null ;
    }
    /**
     * Returns null for a key that is not one of the four options, including a null key.
     */
    private String getOptionUnit(String key) {
        for (LoopBean bean : mUnitOptions) {
            if (bean.key.equals(key)) {
                return bean.unit ;
            }
        }
        return null ;
    }

    private void updateData() {
        EventDto bean = EventInstance.getInstance().getBean() ;
        boolean isLoop = bean.getIsLoop()==1 ;
        mSwitch.setChecked(isLoop);

        // Texts are only overwritten when a value exists, so a missing unit or count leaves the
        // earlier text, at first the select prompt.
        if (bean.getLoopUnit() != null) {
            String name = getOptionName(bean.getLoopUnit()) ;
            mUnitText.setText(name);
        }

        // A count of 3 with unit WEEK shows the every-prefix, then 3, then the week unit text;
        // with an unknown unit it shows just 3.
        if ( bean.getLoopTime() != null && bean.getLoopTime()!=0) {
            String unit =  getOptionUnit(bean.getLoopUnit()) ;
            String title = bean.getLoopTime() + "" ;
            if (unit != null) {
                title = ResUtils.getString(R.string.event_repeat_every) + title + unit ;
            }
            mTimeText.setText(title);
        }

    }

    @Override
    public void onDialogCallBack(int type, Object ret) {

        EventDto bean = EventInstance.getInstance().getBean() ;
        if (mSelectedIdx == 1) {
            String item = (String)ret ;
            String key = getOptionKey(item) ;
            // A name that matches no option falls back to DAY.
            if (key == null) {
                key = "DAY" ;
            }
            String unit = getOptionUnit(key) ;

            bean.setLoopUnit(key);
            // 如果选择重复方式
            // 则重复次数恢复为1
            bean.setLoopTime(1);
            // The combined field is the count followed by the unit text, e.g. "1" plus the day
            // unit.
            bean.setLoopTimeunit("1" + unit);
        } else {
            // Any mSelectedIdx other than 1 is treated as a count, and the result is read through
            // Number so any boxed numeric type works.
            int num = ((Number)ret).intValue() ;

            String unit = getOptionUnit(bean.getLoopUnit()) ;

            bean.setLoopTime(num);
            // For a pick of 5 with unit WEEK, loopTime becomes 5 and loopTimeunit becomes "5"
            // followed by the week unit text.
            bean.setLoopTimeunit(num + unit);
        }

        updateData();
    }
}
