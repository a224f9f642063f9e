/*
 * Holds one shared event form as a lazily created singleton. getBean and the set* methods fill a
 * fresh EventDto in add or edit mode, validateData checks it and fills unset flags with 0, and
 * getBeanCopy copies out the fields it lists. updateNextGoalDate moves a repeating goal date
 * forward to today or later and stores it as nextGoalDate, which updateDay then turns into a day
 * count and a past/future flag. Dates are yyyy/M/d strings, compared as second timestamps against
 * the start of today in GMT+8, so updateNextGoalDate must run before updateDay.
 */
package cn.ralvovex.daaay.entity.instance;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.entity.dto.EventDto;
import cn.ralvovex.daaay.entity.dto.RecommendEventDto;
import cn.ralvovex.daaay.entity.dto.StyleDto;
import cn.ralvovex.daaay.enums.TimeUnitEnum;
import cn.ralvovex.daaay.utils.LunarCalender;
import cn.ralvovex.daaay.utils.ToastUtil;

import com.xuexiang.xui.utils.ResUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 事件类
 */
public class EventInstance {

    /**
     * Created on the first getInstance call; every later call returns this same object, so the
     * form state below is shared by all callers.
     */
    private static EventInstance eventInstance;

    /**
     * Used only by translateDate: fromFormat reads the full date-time strings passed in, and
     * toFormat writes the yyyy/M/d form stored on the bean.
     */
    private SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat toFormat = new SimpleDateFormat("yyyy/M/d");

    public static EventInstance getInstance(){
        if(eventInstance == null){
            synchronized (EventInstance.class){
                if(eventInstance == null){
                    eventInstance = new EventInstance();
                }
            }
        }
        return eventInstance;
    }

    /**
     * The event being edited; null until getBean or a set* method creates it, and replaced
     * wholesale by each of those set* methods.
     */
    private EventDto bean;

    /**
     * 表单类型
     * '新建' => 'add',
     * '编辑' => 'edit'
     */
    public String type;

    /**
     * 校验表单内容
     */
    public Boolean validateData(){
        // Returns false without a toast when there is no form or when edit mode lacks an id; the
        // later checks show a toast and stop at the first problem found.
        if(bean == null){
            return false;
        }
        if(type == "edit" && bean.getId() == null){
            // 编辑
            return false;
        }
        if(bean.getTitle() == null){
            ToastUtil.toast(ResUtils.getString(R.string.toast_event_name_null));
            return false;
        }
        if(bean.getGoalDate() == null){
            ToastUtil.toast(ResUtils.getString(R.string.toast_goal_date_null));
            return false;
        }
        // Null flags are filled with 0 here so later checks and the saved event get non-null
        // values; validation therefore also changes the bean.
        if(bean.getIsLoop() == null){
            this.bean.setIsLoop(0);
        }
        // A repeating event needs both an interval and a unit; a null loopTime or loopUnit is
        // refused.
        if(bean.getIsLoop().equals(1) && (bean.getLoopTime() == null || bean.getLoopUnit() == null)){
            ToastUtil.toast(ResUtils.getString(R.string.toast_loop_unit_null));
            return false;
        }
        // Only the empty string set by the add-mode setters is refused; a null name passes this
        // check.
        if("".equals(bean.getTypeName())){
            ToastUtil.toast(ResUtils.getString(R.string.toast_category_null));
            return false;
        }
        if("".equals(bean.getStyleTitle())){
            ToastUtil.toast(ResUtils.getString(R.string.toast_style_null));
            return false;
        }
        if(bean.getCalculateStart() == null){
            this.bean.setCalculateStart(0);
        }
        if(bean.getShowDate() == null){
            this.bean.setShowDate(0);
        }
        if(bean.getNeedRemind() == null){
            this.bean.setNeedRemind(0);
        }
        // Reminders stay on only if at least one of same day, previous day or previous week is 1;
        // with all three null or 0, needRemind is set back to 0.
        if(this.bean.getNeedRemind().equals(1)){
            if(bean.getNeedRemindSameDay() == null || bean.getNeedRemindSameDay().equals(0)){
                if(bean.getNeedRemindPreviousDay() == null || bean.getNeedRemindPreviousDay().equals(0)){
                    if(bean.getNeedRemindPreviousWeek() == null || bean.getNeedRemindPreviousWeek().equals(0)){
                        this.bean.setNeedRemind(0);
                    }
                }
            }
        }
        return true;
    }

    /**
     * 获取表单拷贝
     */
    public EventDto getBeanCopy(){
        // Requires bean to be set. Only the fields listed are copied; others such as typeName,
        // styleTitle, nextGoalDate and day keep their EventDto defaults in the copy.
        EventDto eventDto = new EventDto();

        eventDto.setId(bean.getId());
        eventDto.setTitle(bean.getTitle());
        eventDto.setGoalDate(bean.getGoalDate());
        eventDto.setIsLoop(bean.getIsLoop());
        eventDto.setLoopTime(bean.getLoopTime());
        eventDto.setLoopUnit(bean.getLoopUnit());
        eventDto.setCalculateStart(bean.getCalculateStart());
        eventDto.setTypeId(bean.getTypeId());
        eventDto.setStyleId(bean.getStyleId());
        eventDto.setStyleImg(bean.getStyleImg());
        eventDto.setShowDate(bean.getShowDate());
        eventDto.setNeedRemind(bean.getNeedRemind());
        eventDto.setNeedRemindSameDay(bean.getNeedRemindSameDay());
        eventDto.setNeedRemindPreviousDay(bean.getNeedRemindPreviousDay());
        eventDto.setNeedRemindPreviousWeek(bean.getNeedRemindPreviousWeek());
        eventDto.setSetRemindTime(bean.getSetRemindTime());
        eventDto.setSetRemindTimePreviousDay(bean.getSetRemindTimePreviousDay());
        eventDto.setSetRemindTimePreviousWeek(bean.getSetRemindTimePreviousWeek());
        eventDto.setGoalDateLuna(bean.getGoalDateLuna());
        eventDto.setGoalDateLunaString(bean.getGoalDateLunaString());
        eventDto.setCalendarType(bean.getCalendarType());


        return eventDto;
    }

    /**
     * 根据当前时间更新下次目标日期
     */
    public void updateNextGoalDate(){
        if(bean == null){
            return;
        }
        // 开启循环事件并且有循环单位的情况
        // An interval of 0 would never move the date, so it counts as no repeat.
        if(bean.getGoalDate() != null && bean.getIsLoop() != null && bean.getIsLoop().equals(1) && bean.getLoopUnit() != null && bean.getLoopTime() != null && bean.getLoopTime() > 0){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/M/d");
            try {
                // Parsed in the default time zone and cut to whole seconds before the GMT+8
                // calendar arithmetic in getNextGoalTime.
                Date date = simpleDateFormat.parse(bean.getGoalDate());
                Long goalStamp = date.getTime()/1000;

                Long timeStamp = getNextGoalTime(goalStamp, bean.getLoopTime(), bean.getLoopUnit());

                Date d = new Date(timeStamp * 1000);
                bean.setNextGoalDate(simpleDateFormat.format(d));

                // Returning here skips the fallback below; a parse failure instead falls through
                // and stores the unchanged goal date.
                return;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // 其他情况
        bean.setNextGoalDate(bean.getGoalDate());
    }

    /**
     * 时间是否在今天之后
     */
    public Boolean afterToday(){
        try {
            Long todayTime = getTodayStartTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/M/d");
            Date  date = simpleDateFormat.parse(bean.getGoalDate());
            Long timeStamp = date.getTime()/1000;

            // Strictly greater, so a goal whose midnight equals today's start gives false; an
            // unparseable date also gives false.
            if(timeStamp > todayTime){
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 农历时间是否在今天之后
     */
    public Boolean afterTodayLuna(){
        LunarCalender lunarCalender = new LunarCalender();

        try {
            Long todayTime = getTodayStartTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/M/d");
            // goalDateLuna holds a lunar year, month and day in yyyy/M/d form; the Date getters
            // pull them out, undoing the 1900 year offset and the 0-based month.
            Date date = simpleDateFormat.parse(bean.getGoalDateLuna());
            Integer y = date.getYear() + 1900;
            Integer m = date.getMonth() + 1;
            Integer d = date.getDate();

            // LunarCalender maps the lunar date to a solar Calendar; the leap flag is true when
            // goalDateLunaString contains 闰.
            Calendar calendar = lunarCalender.getSunDate(y, m, d, bean.getGoalDateLunaString().contains("闰"));
            // 转为时间戳精确到秒
            Long timeStamp = calendar.getTimeInMillis()/1000;

            if(timeStamp > todayTime){
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 时间转换为相差天数
     */
    public void updateDay(){
        // Depends on nextGoalDate, so updateNextGoalDate must have run first; without it nothing
        // changes.
        if(bean.getNextGoalDate() == null){
            return;
        }
        try {
            Long todayTime = getTodayStartTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/M/d");
            Date date = simpleDateFormat.parse(bean.getNextGoalDate());
            // 转为时间戳精确到秒
            Long timeStamp = date.getTime()/1000;
            Integer day;

            // Example for today or later: a goal 5 days ahead gives (5*86400)/86400 = 5, and a
            // goal today gives 0.
            if(todayTime <= timeStamp){
                // 在今天及之后
                bean.setComing(false);
                // 计算天数
                day = Long.valueOf((timeStamp - todayTime)/(3600*24)).intValue();
            }else{
                // 昨天及之前
                bean.setComing(true);

                // 计算起始日时多加一天
                Integer needCalStart = bean.getCalculateStart();
                // Example for the past: a goal exactly 3 days before today's start gives (259200 -
                // 1)/86400 = 2, plus 1 makes 3, or plus 2 makes 4 when calculateStart is nonzero.
                if(needCalStart != null && !needCalStart.equals(0)){
                    day = Long.valueOf((todayTime - timeStamp - 1)/(3600*24)).intValue() + 2;
                }else{
                    day = Long.valueOf((todayTime - timeStamp - 1)/(3600*24)).intValue() + 1;
                }
            }

            bean.setDay(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取今天开始时间戳
     */
    private static Long getTodayStartTime(){
        // Fields below the second are left as they are; the division by 1000 drops the
        // milliseconds, so the result is midnight GMT+8 in whole seconds.
        Calendar todayStart = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);

        // 转为时间戳精确到秒
        return todayStart.getTimeInMillis()/1000;
    }

    /**
     * 获取下次事件目标时间戳
     * @param goalTime 基准时间戳（秒）
     * @param loopTime 循环间隔
     * @param unit 循环单位
     */
    private static Long getNextGoalTime(Long goalTime, Integer loopTime, String unit){
        // Each pass rebuilds the date from the original and adds loopTime*offset, stopping at the
        // first step not before today's start. Example: goal 10 days ago, every 7 days: offset 0
        // leaves -10, offset 1 gives -3, offset 2 gives +4, so the result is 4 days ahead. A goal
        // already today or later comes back unchanged.
        Date date = new Date(goalTime * 1000);
        Date today = new Date(getTodayStartTime() * 1000);

        Calendar dateCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        dateCalendar.setTime(date);

        Calendar todayCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        todayCalendar.setTime(today);

        int offset = 0;
        while (todayCalendar.compareTo(dateCalendar) > 0){
            dateCalendar.setTime(date);

            // Adding to WEEK_OF_MONTH moves the date by whole weeks; any unit matching none of
            // day, week or month is treated as years.
            if(TimeUnitEnum.DAY.getCode().equals(unit)){
                // 后n天
                dateCalendar.add(Calendar.DATE, loopTime * offset);
            }else if(TimeUnitEnum.WEEK.getCode().equals(unit)){
                // 后n周
                dateCalendar.add(Calendar.WEEK_OF_MONTH, loopTime * offset);
            }else if(TimeUnitEnum.MONTH.getCode().equals(unit)){
                // 后n月
                dateCalendar.add(Calendar.MONTH, loopTime * offset);
            }else{
                // 后n年
                dateCalendar.add(Calendar.YEAR, loopTime * offset);
            }

            offset++;
        }

        return dateCalendar.getTimeInMillis()/1000;
    }

    /**
     * 获取表单需要的事件数据
     */
    public EventDto getBean(){
        // Lazily starts a new add-mode form, so callers always get a non-null bean.
        if(bean == null){
            return setNewBean();
        }else{
            return bean;
        }
    }

    /**
     * 设置事件表单为新建模式
     */
    public EventDto setNewBean(){
        // Discards any earlier form and starts add mode with today's date and every flag at 0; the
        // empty type and style names make validateData ask the user to choose them.
        type = "add";
        bean = new EventDto();
        bean.setGoalDate(translateDate(null));
        bean.setIsLoop(0);
        bean.setLoopTime(0);
        bean.setCalculateStart(0);
        bean.setShowDate(0);
        bean.setNeedRemind(0);
        bean.setNeedRemindSameDay(0);
        bean.setNeedRemindPreviousDay(0);
        bean.setNeedRemindPreviousWeek(0);
        bean.setTypeName("");
        bean.setStyleTitle("");
        bean.setStyleTitleEn("");
        return bean;
    }

    /**
     * 设置事件表单为新建模式+风格数据
     */
    public EventDto setBeanByStyle(StyleDto styleDto){
        // Same defaults as setNewBean, plus the chosen style's id, titles, code and image flag;
        // styleDto must not be null.
        type = "add";
        bean = new EventDto();
        bean.setGoalDate(translateDate(null));
        bean.setIsLoop(0);
        bean.setLoopTime(0);
        bean.setCalculateStart(0);
        bean.setShowDate(0);
        bean.setNeedRemind(0);
        bean.setNeedRemindSameDay(0);
        bean.setNeedRemindPreviousDay(0);
        bean.setNeedRemindPreviousWeek(0);
        bean.setStyleId(styleDto.getId());
        bean.setTypeName("");
        bean.setStyleTitle(styleDto.getTitle());
        bean.setStyleTitleEn(styleDto.getTitleEn());
        bean.setStyleCode(styleDto.getCode());
        bean.setStyleHaveImg(styleDto.getHaveImg());
        return bean;
    }

    /**
     * 事件回调
     */
    public interface ICallBack{
        void onSuccess(EventDto eventDto);
    }

    /**
     * 设置事件表单为新建模式+推荐事件数据
     */
    public EventDto setBeanByRecommend(RecommendEventDto recommendEventDto){
        // Pre-fills title, goal date, start counting and repeat settings from the recommendation;
        // the boolean repeat flag becomes 1 or 0, and a missing goal date becomes today.
        type = "add";
        bean = new EventDto();
        bean.setTitle(recommendEventDto.getTitle());
        bean.setGoalDate(translateDate(recommendEventDto.getGoalDate()));
        bean.setCalculateStart(recommendEventDto.getCalculateStart());
        bean.setIsLoop(recommendEventDto.isLoop() ? 1 : 0);
        bean.setLoopTime(recommendEventDto.getLoopTime());
        bean.setLoopUnit(recommendEventDto.getLoopUnit());
        bean.setLoopTimeunit(recommendEventDto.getLoopTimeUnit());
        bean.setTypeName("");
        bean.setStyleTitle("");
        bean.setStyleTitleEn("");
        return bean;
    }


    /**
     * 设置事件表单为编辑模式+编辑数据
     */
    public EventDto setBeanByEvent(EventDto eventDto){
        // Edit mode makes validateData require an id. Missing type and style titles become the
        // 'none' strings from resources, so they pass validateData's empty-string checks.
        type = "edit";
        bean = new EventDto();
        bean.setId(eventDto.getId());
        bean.setTitle(eventDto.getTitle());
        bean.setGoalDate(translateDate(eventDto.getGoalDate()));
        bean.setCalculateStart(eventDto.getCalculateStart());
        bean.setIsLoop(eventDto.getIsLoop());
        bean.setLoopTime(eventDto.getLoopTime());
        bean.setLoopUnit(eventDto.getLoopUnit());
        bean.setLoopTimeunit(eventDto.getLoopTimeunit());
        bean.setTypeId(eventDto.getTypeId());
        bean.setStyleId(eventDto.getStyleId());
        bean.setStyleCode(eventDto.getStyleCode());
        bean.setStyleImg(eventDto.getStyleImg());
        bean.setShowDate(eventDto.getShowDate());
        bean.setNeedRemind(eventDto.getNeedRemind());
        bean.setSetRemindTime(eventDto.getSetRemindTime());
        bean.setSetRemindTimePreviousDay(eventDto.getSetRemindTimePreviousDay());
        bean.setSetRemindTimePreviousWeek(eventDto.getSetRemindTimePreviousWeek());
        bean.setNeedRemindSameDay(eventDto.getNeedRemindSameDay());
        bean.setNeedRemindPreviousDay(eventDto.getNeedRemindPreviousDay());
        bean.setNeedRemindPreviousWeek(eventDto.getNeedRemindPreviousWeek());
        bean.setTypeName(eventDto.getTypeName() == null ? ResUtils.getString(R.string.event_category_none) : eventDto.getTypeName());
        bean.setStyleTitle(eventDto.getStyleTitle() == null ? ResUtils.getString(R.string.event_style_none) : eventDto.getStyleTitle());
        bean.setStyleTitleEn(eventDto.getStyleTitleEn() == null ? "" : eventDto.getStyleTitleEn());
        bean.setStyleHaveImg(eventDto.getStyleHaveImg());
        bean.setCalendarType(eventDto.getCalendarType());
        // goalDateLuna is filled from the same goalDate string as the solar goal date.
        bean.setGoalDateLuna(translateDate(eventDto.getGoalDate()));
        bean.setChineseIsLeap(eventDto.getChineseIsLeap());
        return bean;
    }


    /**
     * 格式化日期
     */
    private String translateDate(String goalDate){
        // A null or unparseable input falls back to today. Otherwise only the date part is kept,
        // without zero padding; for example, month 03 becomes 3.
        if(goalDate == null){
            return toFormat.format(new Date());
        }
        try {
            Date date = fromFormat.parse(goalDate);
            return toFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return toFormat.format(new Date());
    }
}
