/*
 * Edits one countdown event held in the shared EventInstance bean, both when creating a new event
 * and when changing an existing one. onCreate binds views and listeners, and updateContent copies
 * the bean into the views, writing defaults such as today's date and zero flags back into the
 * bean. Every row and both buttons send clicks to onClick by integer tag, which opens a date or
 * calendar-type dialog, starts a selector activity, or saves or deletes. Selector screens change
 * the bean while this screen is paused, so onResume redraws it. After a save or delete completes,
 * both widget providers are told to refresh and the screen closes.
 */
package cn.ralvovex.daaay.activitys.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.base.BaseActivity;
import cn.ralvovex.daaay.activitys.base.BigTitleBarFragment;
import cn.ralvovex.daaay.alarm.MiddleAppWidgetAlarm;
import cn.ralvovex.daaay.alarm.SmallAppWidgetAlarm;
import cn.ralvovex.daaay.app_widget.MiddleWidgetProvider;
import cn.ralvovex.daaay.app_widget.SmallWidgetProvider;
import cn.ralvovex.daaay.dialog.AffirmDialog;
import cn.ralvovex.daaay.dialog.BaseDialog;
import cn.ralvovex.daaay.dialog.CalendarTypePickerDialog;
import cn.ralvovex.daaay.dialog.DatePickerDialog;
import cn.ralvovex.daaay.entity.CountDownBean;
import cn.ralvovex.daaay.entity.dto.EventDto;
import cn.ralvovex.daaay.entity.instance.EventInstance;
import cn.ralvovex.daaay.model.CountDownModel;
import cn.ralvovex.daaay.utils.EventUtil;
import cn.ralvovex.daaay.utils.LunarCalender;
import cn.ralvovex.daaay.utils.SettingSPUtils;

import com.alibaba.fastjson.JSON;
import com.google.android.material.internal.TextWatcherAdapter;
import com.xuexiang.xui.utils.ResUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * One click handler serves every row and both buttons, so each of them must carry an Integer tag,
 * because onClick casts the tag to int.
 */
public class AddActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = "AddActivity";
    ViewGroup mContentView;
    /**
     * A new object is created in each onCreate and published through CountDownModel, which is
     * where BaseSelectActivity reads it back.
     */
    CountDownBean mCountDown;
    BigTitleBarFragment mBigTitleBar;

    //    标题
    EditText mTitleInput;
    TextView mTitleLabel;
    //    历法
    TextView mCalendarText;
    TextView mCalendarLabel;
    //    目标时间
    TextView mDateText;
    TextView mDateLabel;
    //    循环方式
    TextView mLoopLabel;
    TextView mLoopText;
    //    计算开始时间
    View mStartLayout;
    TextView mStartLabel;
    TextView mStartText;
    Switch mStartSwitch;
    //    事件所属分类
    TextView mCategoryLabel;
    TextView mCategoryText;
    //    事件样式
    TextView mStyleLabel;
    TextView mStyleText;
    //    剩余年月日显示
    TextView mShowLabel;
    TextView mShowText;
    Switch mShowSwitch;
    //    事件提醒
    TextView mNoticeLabel;
    TextView mNoticeText;
    //    保存按钮
    ViewGroup mNextBtn;
    //    删除按钮
    ViewGroup mDelBtn;
    /**
     * One converter instance is reused for every conversion: lunar label, packed lunar date and
     * lunar-to-solar, in both updateContent and onClick.
     */
    LunarCalender lunarCalender = new LunarCalender();

    /**
     * Must run after setContentView, since every lookup resolves against the inflated activity_add
     * layout.
     */
    private void assignView() {
        mContentView = findViewById(R.id.content_view);
        mTitleInput = findViewById(R.id.title_input);

        mCalendarText = findViewById(R.id.calendar_text);
        mDateText = findViewById(R.id.date_text);
        mLoopText = findViewById(R.id.loop_text);
        mStartLayout = findViewById(R.id.start_layout);
        mStartText = findViewById(R.id.start_text);
        mStartSwitch = findViewById(R.id.start_switch);
        mCategoryText = findViewById(R.id.category_text);
        mStyleText = findViewById(R.id.style_text);
        mShowText = findViewById(R.id.show_text);
        mShowSwitch = findViewById(R.id.show_switch);
        mNoticeText = findViewById(R.id.notice_text);
        mNextBtn = findViewById(R.id.next_btn);
        mNextBtn.setOnClickListener(this);
        // Tags 100 and 101 select the save and delete cases in onClick. The row loop in onCreate
        // runs later and sets the tag of each direct child of mContentView to its index, so these
        // two values stay distinct only if the buttons are not direct children of that container.
        mNextBtn.setTag(100);
        mDelBtn = findViewById(R.id.del_btn);
        mDelBtn.setOnClickListener(this);
        mDelBtn.setTag(101);

        mTitleLabel = findViewById(R.id.title_label);
        mCalendarLabel = findViewById(R.id.calendar_label);
        mDateLabel = findViewById(R.id.date_label);
        mLoopLabel = findViewById(R.id.loop_label);
        mStartLabel = findViewById(R.id.start_label);
        mCategoryLabel = findViewById(R.id.category_label);
        mStyleLabel = findViewById(R.id.style_label);
        mShowLabel = findViewById(R.id.show_label);
        mNoticeLabel = findViewById(R.id.notice_label);

        // These texts are placeholders; updateContent, run at the end of onCreate and again in
        // onResume, replaces most of them with values from the bean.
        mTitleLabel.setText(ResUtils.getString(R.string.event_name));
        mTitleInput.setHint(ResUtils.getString(R.string.event_name_hint));
        mCalendarLabel.setText(ResUtils.getString(R.string.calendar));
        mCalendarText.setText(ResUtils.getString(R.string.calendar_type_2));
        mDateLabel.setText(ResUtils.getString(R.string.event_target_date));
        mLoopLabel.setText(ResUtils.getString(R.string.event_repeat));
        mLoopText.setText(ResUtils.getString(R.string.event_repeat_no));
        mStartLabel.setText(ResUtils.getString(R.string.event_calculate_start));
        mStartText.setText(ResUtils.getString(R.string.event_calculate_start_no));
        mCategoryLabel.setText(ResUtils.getString(R.string.event_category));
        mCategoryText.setText(ResUtils.getString(R.string.event_category_select));
        mStyleLabel.setText(ResUtils.getString(R.string.event_style));
        mStyleText.setText(ResUtils.getString(R.string.event_style_select));
        mShowLabel.setText(ResUtils.getString(R.string.event_show_date));
        mShowText.setText(ResUtils.getString(R.string.event_show_date_no));
        mNoticeLabel.setText(ResUtils.getString(R.string.event_remind));
        ((TextView) mNextBtn.getChildAt(0)).setText(ResUtils.getString(R.string.event_save));
        ((TextView) mDelBtn.getChildAt(0)).setText(ResUtils.getString(R.string.event_delete));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before assignView and the fragment lookup, which both search
        // this layout.
        setContentView(R.layout.activity_add);
//        检查事件的类型（新建/编辑）
        EventInstance eventInstance = EventInstance.getInstance();
        Log.d("eventDto", eventInstance.type + " " + JSON.toJSONString(eventInstance.getBean()));
//        新建倒计时
        mCountDown = new CountDownBean();
        // The bean is published before any selector activity can start, so BaseSelectActivity
        // subclasses read this same object.
        CountDownModel.getInstance().setCountdown(mCountDown);
        mBigTitleBar = (BigTitleBarFragment) getSupportFragmentManager().findFragmentById(R.id.navbar);
        mBigTitleBar.setTitle(ResUtils.getString(eventInstance.type == "add" ? R.string.event_add : R.string.event_edit));
        assignView();
//        新建时不显示删除按钮
        if (eventInstance.type.equals("add")) {
            mDelBtn.setVisibility(View.GONE);
        }
        // Each edit writes the title back to the bean. The setText call in updateContent also
        // triggers this listener, which stores the same title again.
        mTitleInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                EventInstance.getInstance().getBean().setTitle(editable.toString());
            }
        });
        // The flag is stored as 1 or 0. setChecked in updateContent fires this listener whenever
        // the state changes, so the bean and the label stay in step whether the user or the code
        // flips the switch.
        mStartSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
            EventInstance.getInstance().getBean().setCalculateStart(checked ? 1 : 0);
            mStartText.setText(ResUtils.getString(checked ? R.string.event_calculate_start_yes : R.string.event_calculate_start_no));
        });
        mShowSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
            EventInstance.getInstance().getBean().setShowDate(checked ? 1 : 0);
            mShowText.setText(ResUtils.getString(checked ? R.string.event_show_date_yes : R.string.event_show_date_no));
        });
//        给其中的每一个item绑定点击事件，携带idx跳转
        for (int i = 0; i < mContentView.getChildCount(); i++) {
            View childAt = mContentView.getChildAt(i);
            childAt.setTag(i);
            childAt.setOnClickListener(this);
        }
        Log.d(TAG, mTitleInput.toString());
        // On first display updateContent runs here and again in onResume.
        updateContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A finish flag set through EventUtil closes this screen on return. The flag is cleared
        // first so the next opening of AddActivity is not closed at once.
        if (EventUtil.getInstance().isFinish()) {
            EventUtil.getInstance().setFinish(false);
            finish();
        } else {
            // Selector activities change the bean while this screen is paused, so returning
            // redraws every field.
            updateContent();
        }
    }

    /**
     * Draws the bean into the views and fills gaps in the bean on the way: a missing date becomes
     * today and null flags become 0. Calling it again after any change to the bean is how every
     * dialog and selector result reaches the screen.
     */
    private void updateContent() {
        Log.d("updateContent", "update!!!");
        EventInstance eventInstance = EventInstance.getInstance();
        EventDto event = eventInstance.getBean();
//        初始化日期
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy/M/d");
        String todayString = dateFormatter.format(new Date());
        if (event.getTitle() != null) {
            mTitleInput.setText(event.getTitle());
        }
        // Only type 1 shows calendar_type_1; any other value, including 2, shows calendar_type_2.
        if (event.getCalendarType() == 1)
            mCalendarText.setText(ResUtils.getString(R.string.calendar_type_1));
        else
            mCalendarText.setText(ResUtils.getString(R.string.calendar_type_2));
//        选择阳历时，只需要公历日期
        if (event.getCalendarType() == 2) {
            // A missing solar date defaults to today and is written into the bean, so saving
            // without touching the date stores today.
            if (event.getGoalDate() != null) {
                mDateText.setText(event.getGoalDate());
            } else {
                mDateText.setText(todayString);
                event.setGoalDate(todayString);
            }
        } else {
            // A stored lunar label is shown as it is. The label and the lunar date are computed
            // only when the label is missing, starting from goalDateLuna if set, otherwise from
            // today.
            if (event.getGoalDateLunaString() != null) {
                mDateText.setText(event.getGoalDateLunaString());
            } else {
//                选择农历时，根据日期计算农历字符串和农历日期
                String dateString = todayString;
                if (event.getGoalDateLuna() != null)
                    dateString = event.getGoalDateLuna();
                Integer year = null, month = null, day = null;
                try {
                    Date date = dateFormatter.parse(dateString);
                    // Date.getYear counts from 1900 and getMonth is zero-based, hence the +1900
                    // and +1; getDate needs no correction.
                    year = 1900 + date.getYear();
                    month = date.getMonth() + 1;
                    day = date.getDate();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String lunaString = lunarCalender.getLunarString(year, month, day);
                event.setGoalDateLunaString(lunaString);

                // getLunarDateINT returns the lunar date packed as year*10000 + month*100 + day.
                // The next lines unpack it: the year is the value divided by 10000, the month is
                // the last four digits divided by 100, and the day is what remains. The result is
                // stored again as yyyy/M/d.
                int goalDateLuna = lunarCalender.getLunarDateINT(year, month, day);
                int goalYear = goalDateLuna / 10000;
                int goalMonth = (goalDateLuna % 10000) / 100;
                int goalDay = goalDateLuna - (goalYear * 10000) - (goalMonth * 100);
                event.setGoalDateLuna(goalYear + "/" + goalMonth + "/" + goalDay);
                mDateText.setText(lunaString);
            }
        }
        // A null value or anything other than 1 counts as no repeat and is saved as 0 in the bean;
        // calculateStart and showDate below follow the same rule.
        if (event.getIsLoop() != null && event.getIsLoop().equals(1))
            mLoopText.setText(ResUtils.getString(R.string.event_repeat));
        else {
            mLoopText.setText(ResUtils.getString(R.string.event_repeat_no));
            event.setIsLoop(0);
        }
        if (event.getCalculateStart() != null && event.getCalculateStart().equals(1))
            mStartSwitch.setChecked(true);
        else {
            mStartSwitch.setChecked(false);
            event.setCalculateStart(0);
        }
        // The solar comparison applies to solar events and also to lunar events that have no lunar
        // date yet; every other lunar event uses the lunar comparison.
        if (event.getCalendarType() == 2 || event.getGoalDateLuna() == null) {
            if (eventInstance.afterToday())
                //目标日期在今天之后时隐藏此选项
                mStartLayout.setVisibility(View.GONE);
            else
                mStartLayout.setVisibility(View.VISIBLE);
        } else {
            if (eventInstance.afterTodayLuna())
                //目标日期在今天之后时隐藏此选项
                mStartLayout.setVisibility(View.GONE);
            else
                mStartLayout.setVisibility(View.VISIBLE);
        }
        if (event.getTypeName() != null && !"".equals(event.getTypeName()))
            mCategoryText.setText(event.getTypeName());
        // When the cached app language is "zh", only styleTitle is shown. Other languages prefer
        // styleTitleEn and fall back to styleTitle. If neither is set, the placeholder from
        // assignView stays.
        if ("zh".equals(SettingSPUtils.getInstance().getApplicationLanguageNowCache())) {
            if (event.getStyleTitle() != null && !"".equals(event.getStyleTitle()))
                mStyleText.setText(event.getStyleTitle());
        } else {
            if (event.getStyleTitleEn() != null && !"".equals(event.getStyleTitleEn()))
                mStyleText.setText(event.getStyleTitleEn());
            else if (event.getStyleTitle() != null && !"".equals(event.getStyleTitle()))
                mStyleText.setText(event.getStyleTitle());
        }
        if (event.getShowDate() != null && event.getShowDate().equals(1))
            mShowSwitch.setChecked(true);
        else {
            mShowSwitch.setChecked(false);
            event.setShowDate(0);
        }
        // With reminders on, the first non-null of setRemindTime, setRemindTimePreviousDay and
        // setRemindTimePreviousWeek is shown, in that order. If all three are null, the "none"
        // text is shown even though reminding is enabled.
        if (event.getNeedRemind() != null && event.getNeedRemind().equals(1)) {
            String text = ResUtils.getString(R.string.event_remind_none);
            if (event.getSetRemindTime() != null)
                text = event.getSetRemindTime();
            else if (event.getSetRemindTimePreviousDay() != null)
                text = event.getSetRemindTimePreviousDay();
            else if (event.getSetRemindTimePreviousWeek() != null)
                text = event.getSetRemindTimePreviousWeek();
            mNoticeText.setText(text);
        } else
            mNoticeText.setText(ResUtils.getString(R.string.event_remind_none));
    }

    @Override
    public void onClick(View view) {
//        根据传入的tag判断具体跳转到哪一个页面
        int tag = (int) view.getTag();
        Log.d(TAG, "onClick tag:" + tag);
        switch (tag) {
//            目标日期
//            新建进去已经有默认值
            case 2:
                // Works out the picker's starting solar year, month and day. For a lunar event
                // with no lunar date yet, all three stay null and the picker receives nulls.
                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy/M/d");
                String defaultDate = null;
                Integer year = null;
                Integer month = null;
                Integer day = null;
                EventDto event = EventInstance.getInstance().getBean();
                defaultDate = event.getGoalDate();
                if (event.getCalendarType() == 2) {
                    try {
                        Date date = dateFormatter.parse(defaultDate);
                        year = 1900 + date.getYear();
                        month = date.getMonth() + 1;
                        day = date.getDate();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (event.getGoalDateLuna() != null) {
                    try {
                        Date date = dateFormatter.parse(event.getGoalDateLuna());
                        year = 1900 + date.getYear();
                        month = date.getMonth() + 1;
                        day = date.getDate();
                        // The stored lunar date is converted to its solar equivalent, so the
                        // picker always starts from a Gregorian day. The boolean is whether the
                        // stored lunar label contains 闰, which means goalDateLunaString must be
                        // non-null whenever goalDateLuna is set.
                        Calendar calendar = lunarCalender.getSunDate(year, month, day, event.getGoalDateLunaString().contains("闰"));
                        year = calendar.get(Calendar.YEAR);
                        month = calendar.get(Calendar.MONTH) + 1;
                        day = calendar.get(Calendar.DATE);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // The last argument tells the picker which calendar type it is working in.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, year, month, day, event.getCalendarType());
                datePickerDialog.setCallBack(new BaseDialog.IDialogCallBack() {
                    @Override
                    public void onDialogCallBack(int code, Object data) {
                        Log.d(TAG, "日期选择：" + code + data);
                        if (data != null) {
                            // The result map holds "date" as a Date and, for type 1, "dateLuna" as
                            // the lunar label. Both are stored, so updateContent shows the label
                            // directly and does not recompute it. The event used here is the bean
                            // fetched when the row was clicked.
                            Map<String, Object> dateMap = (Map<String, Object>) data;
                            if (event.getCalendarType() == 1) {
                                event.setGoalDateLuna(dateFormatter.format((Date) dateMap.get("date")));
                                event.setGoalDateLunaString(dateMap.get("dateLuna").toString());
                            } else
                                event.setGoalDate(dateFormatter.format((Date) dateMap.get("date")));
                            updateContent();
                        }
                    }
                });
                datePickerDialog.show();
                break;
//            循环方式
            case 3:
                // Selector screens write their choice into the shared state and return no result.
                // The change reaches this screen through updateContent in onResume.
                Intent loopIntent = new Intent(this, LoopSelectActivity.class);
                startActivity(loopIntent);
                break;
//            分类
            case 6:
                Intent categoryIntent = new Intent(this, CategorySelectActivity.class);
                startActivity(categoryIntent);
                break;
//            样式
            case 7:
                Intent styleIntent = new Intent(this, StyleSelectActivity.class);
                startActivity(styleIntent);
                break;
//            提醒
            case 10:
                Intent noticeIntent = new Intent(this, RemindSelectActivity.class);
                startActivity(noticeIntent);
                break;
//            历法
            case 1:
                EventDto calendarEvent = EventInstance.getInstance().getBean();
                // The dialog starts on the current type, and its callback receives the chosen type
                // as an Integer.
                CalendarTypePickerDialog calendarTypePickerDialog = new CalendarTypePickerDialog(this, calendarEvent.getCalendarType());
                calendarTypePickerDialog.setCallBack(new BaseDialog.IDialogCallBack() {
                    @Override
                    public void onDialogCallBack(int code, Object data) {
                        Log.d(TAG, "历法选择：" + code + data);
                        if (data != null) {
                            calendarEvent.setCalendarType((Integer) data);
                            // Redrawing after a type switch fills the new calendar's date from
                            // today if the bean has none for it yet.
                            updateContent();
                        }
                    }
                });
                calendarTypePickerDialog.show();
                break;
            case 100:
                // Nothing is saved and the screen stays open when validateData returns false.
                if (EventInstance.getInstance().validateData()) {
                    EventUtil.getInstance().addOrEdit(() -> {
                        // This runs only after addOrEdit calls it back. Explicit intents carrying
                        // each provider's ACTION_AUTO_UPDATE ask both the middle and the small
                        // widget to redraw with the new data, and then the screen closes.
                        Intent updateMiddleAppWidgetIntent = new Intent(
                                this,
                                MiddleWidgetProvider.class
                        );
                        updateMiddleAppWidgetIntent.setAction(MiddleAppWidgetAlarm.ACTION_AUTO_UPDATE);
                        sendBroadcast(updateMiddleAppWidgetIntent);
                        Intent updateSmallAppWidgetIntent = new Intent(
                                this,
                                SmallWidgetProvider.class
                        );
                        updateSmallAppWidgetIntent.setAction(SmallAppWidgetAlarm.ACTION_AUTO_UPDATE);
                        sendBroadcast(updateSmallAppWidgetIntent);
                        finish();
                    });
                }
                break;
            case 101:
                // Deletion goes ahead only when the confirmation dialog reports code 1.
                AffirmDialog affirmDialog = new AffirmDialog(this, ResUtils.getString(R.string.event_delete_toast));
                affirmDialog.setCallBack(new BaseDialog.IDialogCallBack() {
                    @Override
                    public void onDialogCallBack(int code, Object data) {
                        if (code == 1) {
                            EventUtil.getInstance().delete(() -> {
                                // Inside the anonymous callback, plain this is the callback
                                // object, so the activity is written as AddActivity.this for the
                                // intents.
                                Intent updateMiddleAppWidgetIntent = new Intent(
                                        AddActivity.this,
                                        MiddleWidgetProvider.class
                                );
                                updateMiddleAppWidgetIntent.setAction(MiddleAppWidgetAlarm.ACTION_AUTO_UPDATE);
                                sendBroadcast(updateMiddleAppWidgetIntent);
                                Intent updateSmallAppWidgetIntent = new Intent(
                                        AddActivity.this,
                                        SmallWidgetProvider.class
                                );
                                updateSmallAppWidgetIntent.setAction(SmallAppWidgetAlarm.ACTION_AUTO_UPDATE);
                                sendBroadcast(updateSmallAppWidgetIntent);
                                finish();
                            });
                            // The dialog is dismissed right after delete is requested, without
                            // waiting for its completion callback.
                            affirmDialog.dismiss();
                        }
                    }
                });
                affirmDialog.show();
                break;
        }
    }
}
