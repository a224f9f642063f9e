/*
 * Serializable transfer object for one anniversary event: its title, solar and lunar dates, loop
 * settings, type and style data, reminder settings, and helper fields used only for display. Most
 * methods simply read or write one field, with two differences in behavior. The three reminder
 * switches start at 0 from the constructor, and their setters ignore null, so these setters cannot
 * clear them. isShowDate turns the Integer showDate into a boolean by comparing it with 1.
 * calendarType starts at 2, and the other object fields stay null until set.
 */
package cn.ralvovex.daaay.entity.dto;

import java.io.Serializable;

public class EventDto implements Serializable {

    /**
     * The same-day, previous-day and previous-week reminder switches begin at 0 (off), so a new
     * event has them defined before any setter runs; the null-ignoring setters below rely on this
     * default.
     */
    public EventDto() {
        needRemindSameDay = 0;
        needRemindPreviousDay = 0;
        needRemindPreviousWeek = 0;
    }

    /**
     * Id
     */
    private Long id;

    /**
     * 标题
     */
    private String title;

    /**
     * 纪念日日期
     */
    private String goalDate;

    /**
     * 农历日期
     */
    private String goalDateLuna;

    /**
     * 农历日期-中文型
     */
    private String goalDateLunaString;

    /**
     * 计算开始天数
     */
    private Integer calculateStart;

    /**
     * 是否循环：1-不需要；2-需要
     */
    private Integer isLoop;

    /**
     * 循环几次
     */
    private Integer loopTime;

    /**
     * 循环周期单位：1-天；2-月（按月）（废弃，不用使用）；4-年（按年）
     */
    private String loopUnit;

    /**
     * 类型id
     */
    private Long typeId;

    /**
     * 样式id
     */
    private Long styleId;


    /**
     * 样式代码
     */
    private String styleCode;

    /**
     * 背景图片
     */
    private String styleImg;

    /**
     * 样式名称
     */
    private String styleTitle;

    /**
     * 样式英文名称
     */
    private String styleTitleEn;

    /**
     * 样式是否存在背景，1-有；0-没有，显示默认样式
     */
    private Integer styleHaveImg;

    /**
     * 是否显示日历日期
     */
    private Integer showDate;

    /**
     * 是否需要提醒
     */
    private Integer needRemind;

    /**
     * 设置提醒时间
     */
    private String setRemindTime;

    /**
     * 设置提前一天提醒时间
     */
    private String setRemindTimePreviousDay;

    /**
     * 设置提前一周提醒时间
     */
    private String setRemindTimePreviousWeek;

    /**
     * 当天日程提醒 0 否 1是
     */
    private Integer needRemindSameDay;

    /**
     * 提前一天是否提醒 0 否 1是
     */
    private Integer needRemindPreviousDay;

    /**
     * 提前一周是否提醒 0 否 1是
     */
    private Integer needRemindPreviousWeek;

    /**
     * 类型名称
     */
    private String typeName;

    /**
     * 循环周期单位：1-天；2-月（按月）（废弃，不用使用）；4-年（按年）
     */
    private String loopTimeunit;

    /**
     * 临时变量，不参与数据传输，用于标记是否是临近的纪念日
     */
    private Boolean coming;

    /**
     * 临时变量，不参与数据传输，用于标记是否距离1年的天数
     */
    private Integer day;

    /**
     * 临时变量，不参与数据传输，用于标记是否需要展示2次
     */
    private Boolean showTip;

    /**
     * 临时变量，不参与数据传输，用于标记临时位置，辅助设置数据
     */
    private Integer idx;

    /**
     * 临时变量，不参与数据传输，用于标记下次纪念日日期
     */
    private String nextGoalDate;

    /**
     * 历法类型，默认为2
     */
    private Integer calendarType = 2;

    /**
     * 中国农历：时间 - 年
     */
    private Integer chineseYear;

    /**
     * 中国农历：时间 - 月
     */
    private Integer chineseMonth;

    /**
     * 中国农历：时间 - 日
     */
    private Integer chineseDay;

    /**
     * 中国农历：是否闰月
     */
    private Integer chineseIsLeap;

    /**
     * 新增纪念日时，近重复的纪念日要显示最近的一天，该参数表示下一次中国农历纪念日的字符串展示
     */
    private String nextChineseGoalDate;

    /**
     * 新增图片类型
     */
    private String styleImgDecoration;
    /**
     * Style text and image fields for the newer image types; like styleImg they are stored as
     * strings and only copied in and out here.
     */
    private String styleImgTopText;
    private String styleImgBottomText;
    private String styleTemplateText;
    private String styleImgInner;
    private String styleTemplateImg;
    private String styleWidgetImg;
    private String styleBaseOnCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGoalDate() {
        return goalDate;
    }

    public void setGoalDate(String goalDate) {
        this.goalDate = goalDate;
    }

    /**
     * goalDateLuna and goalDateLunaString are set independently of goalDate, and nothing in this
     * class keeps the three consistent.
     */
    public String getGoalDateLuna() {
        return goalDateLuna;
    }

    public void setGoalDateLuna(String goalDateLuna) {
        this.goalDateLuna = goalDateLuna;
    }

    public String getGoalDateLunaString() {
        return goalDateLunaString;
    }

    public void setGoalDateLunaString(String goalDateLunaString) {
        this.goalDateLunaString = goalDateLunaString;
    }

    public Integer getCalculateStart() {
        return calculateStart;
    }

    public void setCalculateStart(Integer calculateStart) {
        this.calculateStart = calculateStart;
    }

    /**
     * Returns the raw Integer code rather than a boolean, so callers compare it against the
     * documented codes and must handle null.
     */
    public Integer getIsLoop() {
        return isLoop;
    }

    public void setIsLoop(Integer isLoop) {
        this.isLoop = isLoop;
    }

    public Integer getLoopTime() {
        return loopTime;
    }

    public void setLoopTime(Integer loopTime) {
        this.loopTime = loopTime;
    }

    /**
     * loopUnit and loopTimeunit carry the same documented codes as strings; each has its own
     * getter and setter, and neither is derived from the other.
     */
    public String getLoopUnit() {
        return loopUnit;
    }

    public void setLoopUnit(String loopUnit) {
        this.loopUnit = loopUnit;
    }

    public Long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public Long getStyleId() {
        return styleId;
    }

    public void setStyleId(Long styleId) {
        this.styleId = styleId;
    }

    public String getStyleImg() {
        return styleImg;
    }

    public void setStyleImg(String styleImg) {
        this.styleImg = styleImg;
    }

    public String getStyleCode() {
        return styleCode;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    public Integer getShowDate() {
        return showDate;
    }

    /**
     * True only when the stored Integer equals 1, so 0, 2 or any other code gives false; for
     * example, showDate = 1 gives true. showDate must already be set, because calling equals on a
     * null field throws NullPointerException.
     */
    public boolean isShowDate() {
        return this.showDate.equals(1);
    }

    public void setShowDate(Integer showDate) {
        this.showDate = showDate;
    }

    /**
     * needRemind is an Integer separate from the three per-time switches; nothing here derives one
     * from the others.
     */
    public Integer getNeedRemind() {
        return needRemind;
    }

    public void setNeedRemind(Integer needRemind) {
        this.needRemind = needRemind;
    }

    /**
     * The three remind-time strings pair with the same-day, previous-day and previous-week
     * switches; they are stored as given, without parsing.
     */
    public String getSetRemindTime() {
        return setRemindTime;
    }

    public void setSetRemindTime(String setRemindTime) {
        this.setRemindTime = setRemindTime;
    }

    public String getSetRemindTimePreviousDay() {
        return setRemindTimePreviousDay;
    }

    public void setSetRemindTimePreviousDay(String setRemindTimePreviousDay) {
        this.setRemindTimePreviousDay = setRemindTimePreviousDay;
    }

    public String getSetRemindTimePreviousWeek() {
        return setRemindTimePreviousWeek;
    }

    public void setSetRemindTimePreviousWeek(String setRemindTimePreviousWeek) {
        this.setRemindTimePreviousWeek = setRemindTimePreviousWeek;
    }

    public Integer getNeedRemindSameDay() {
        return needRemindSameDay;
    }

    /**
     * Ignores null so that a missing value cannot replace the current one; for example, calling it
     * with null after the field holds 1 keeps 1, and on a new object keeps the constructor's 0.
     */
    public void setNeedRemindSameDay(Integer needRemindSameDay) {
        if (needRemindSameDay == null) {
            return;
        }

        this.needRemindSameDay = needRemindSameDay;
    }

    public Integer getNeedRemindPreviousDay() {
        return needRemindPreviousDay;
    }

    /**
     * Same null rule as setNeedRemindSameDay, applied to the previous-day switch.
     */
    public void setNeedRemindPreviousDay(Integer needRemindPreviousDay) {
        if (needRemindPreviousDay == null) {
            return;
        }

        this.needRemindPreviousDay = needRemindPreviousDay;
    }

    public Integer getNeedRemindPreviousWeek() {
        return needRemindPreviousWeek;
    }

    /**
     * Same null rule, applied to the previous-week switch; the getters of these three switches
     * therefore return 0 or a value that was set explicitly.
     */
    public void setNeedRemindPreviousWeek(Integer needRemindPreviousWeek) {
        if (needRemindPreviousWeek == null) {
            return;
        }

        this.needRemindPreviousWeek = needRemindPreviousWeek;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getStyleTitle() {
        return styleTitle;
    }

    public void setStyleTitle(String styleTitle) {
        this.styleTitle = styleTitle;
    }

    public String getStyleTitleEn() {
        return styleTitleEn;
    }

    public void setStyleTitleEn(String styleTitleEn) {
        this.styleTitleEn = styleTitleEn;
    }

    public Integer getStyleHaveImg() {
        return styleHaveImg;
    }

    public void setStyleHaveImg(Integer styleHaveImg) {
        this.styleHaveImg = styleHaveImg;
    }

    public String getLoopTimeunit() {
        return loopTimeunit;
    }

    public void setLoopTimeunit(String loopTimeunit) {
        this.loopTimeunit = loopTimeunit;
    }

    /**
     * getComing and isComing return the same Boolean field. It is null until setComing runs, so
     * unboxing either result in a condition throws NullPointerException on an event where it was
     * never set.
     */
    public Boolean getComing() {
        return coming;
    }

    public Boolean isComing() {
        return coming;
    }

    public void setComing(Boolean coming) {
        this.coming = coming;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    /**
     * showTip is a Boolean with no default and only this is-style getter; like coming, it may be
     * null when read.
     */
    public Boolean isShowTip() {
        return showTip;
    }

    public void setShowTip(Boolean showTip) {
        this.showTip = showTip;
    }

    /**
     * idx, day and nextGoalDate are stored without checks, so the code that fills them decides
     * their range and meaning.
     */
    public Integer getIdx() {
        return idx;
    }

    public void setIdx(Integer idx) {
        this.idx = idx;
    }

    public String getNextGoalDate() {
        return nextGoalDate;
    }

    public void setNextGoalDate(String nextGoalDate) {
        this.nextGoalDate = nextGoalDate;
    }

    /**
     * Starts at 2 from the field initializer; unlike the reminder switches, a call to
     * setCalendarType with null replaces that default.
     */
    public Integer getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(Integer calendarType) {
        this.calendarType = calendarType;
    }

    /**
     * The Chinese year, month, day and leap marker are separate Integers; nothing here checks them
     * against goalDateLuna or against each other, and chineseIsLeap is an Integer flag rather than
     * a boolean.
     */
    public Integer getChineseYear() {
        return chineseYear;
    }

    public void setChineseYear(Integer chineseYear) {
        this.chineseYear = chineseYear;
    }

    public Integer getChineseMonth() {
        return chineseMonth;
    }

    public void setChineseMonth(Integer chineseMonth) {
        this.chineseMonth = chineseMonth;
    }

    public Integer getChineseDay() {
        return chineseDay;
    }

    public void setChineseDay(Integer chineseDay) {
        this.chineseDay = chineseDay;
    }

    public Integer getChineseIsLeap() {
        return chineseIsLeap;
    }

    public void setChineseIsLeap(Integer chineseIsLeap) {
        this.chineseIsLeap = chineseIsLeap;
    }

    /**
     * nextChineseGoalDate is a ready-made display string, stored without any link to the Chinese
     * date fields.
     */
    public String getNextChineseGoalDate() {
        return nextChineseGoalDate;
    }

    public void setNextChineseGoalDate(String nextChineseGoalDate) {
        this.nextChineseGoalDate = nextChineseGoalDate;
    }

    /**
     * The getters and setters for the newer style fields follow in a different order from their
     * declarations; each one only reads or writes its own field.
     */
    public String getStyleTemplateImg() {
        return styleTemplateImg;
    }

    public void setStyleTemplateImg(String styleTemplateImg) {
        this.styleTemplateImg = styleTemplateImg;
    }

    public String getStyleImgBottomText() {
        return styleImgBottomText;
    }

    public void setStyleImgBottomText(String styleImgBottomText) {
        this.styleImgBottomText = styleImgBottomText;
    }

    public String getStyleImgTopText() {
        return styleImgTopText;
    }

    public void setStyleImgTopText(String styleImgTopText) {
        this.styleImgTopText = styleImgTopText;
    }

    public String getStyleImgInner() {
        return styleImgInner;
    }

    public void setStyleImgInner(String styleImgInner) {
        this.styleImgInner = styleImgInner;
    }

    public String getStyleImgDecoration() {
        return styleImgDecoration;
    }

    public void setStyleImgDecoration(String styleImgDecoration) {
        this.styleImgDecoration = styleImgDecoration;
    }

    public String getStyleTemplateText() {
        return styleTemplateText;
    }

    public void setStyleTemplateText(String styleTemplateText) {
        this.styleTemplateText = styleTemplateText;
    }

    public String getStyleWidgetImg() {
        return styleWidgetImg;
    }

    public void setStyleWidgetImg(String styleWidgetImg) {
        this.styleWidgetImg = styleWidgetImg;
    }

    public String getStyleBaseOnCode() {
        return styleBaseOnCode;
    }

    public void setStyleBaseOnCode(String styleBaseOnCode) {
        this.styleBaseOnCode = styleBaseOnCode;
    }
}
