/*
 * Serializable object for a recommended anniversary, with a smaller field set than the full event
 * type: title, goal date, start count, loop settings and display helpers. Its flags are primitive
 * booleans, so isLoop, showTip and coming default to false and cannot be null. The Integer and
 * String fields stay null until they are set.
 */
package cn.ralvovex.daaay.entity.dto;

import java.io.Serializable;

/**
 * 名称：RecommendEventDto
 * 描述：仅用做推荐的纪念日
 */

public class RecommendEventDto implements Serializable {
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
     * 计算开始天数
     */
    private Integer calculateStart;

    /**
     * 是否循环
     */
    private boolean isLoop;

    /**
     * 循环几次
     */
    private Integer loopTime;

    /**
     * 循环周期单位：1-天；2-月（按月）（废弃，不用使用）；4-年（按年）
     */
    private String loopUnit;

    /**
     * 循环周期单位：1-天；2-月（按月）（废弃，不用使用）；4-年（按年）
     */
    private String loopTimeUnit;

    /**
     * 临时变量，不参与数据传输，用于标记是否需要展示2次
     */
    private boolean showTip;
    /**
     * 临时变量，不参与数据传输，用于标记是否是临近的纪念日
     */
    private boolean coming;

    /**
     * 临时变量，不参与数据传输，用于标记是否距离1年的天数
     */
    private Integer day;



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

    public Integer getCalculateStart() {
        return calculateStart;
    }

    public void setCalculateStart(Integer calculateStart) {
        this.calculateStart = calculateStart;
    }

    /**
     * The boolean field isLoop is read through isLoop() and written through setLoop, so
     * JavaBeans-style tools see a property named loop rather than isLoop.
     */
    public boolean isLoop() {
        return isLoop;
    }

    public void setLoop(boolean loop) {
        isLoop = loop;
    }

    public Integer getLoopTime() {
        return loopTime;
    }

    public void setLoopTime(Integer loopTime) {
        this.loopTime = loopTime;
    }

    public String getLoopUnit() {
        return loopUnit;
    }

    public void setLoopUnit(String loopUnit) {
        this.loopUnit = loopUnit;
    }

    /**
     * loopTimeUnit and loopUnit are independent strings with the same documented codes; setting
     * one leaves the other unchanged.
     */
    public String getLoopTimeUnit() {
        return loopTimeUnit;
    }

    public void setLoopTimeUnit(String loopTimeUnit) {
        this.loopTimeUnit = loopTimeUnit;
    }

    public boolean isShowTip() {
        return showTip;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    public boolean isComing() {
        return coming;
    }

    public void setComing(boolean coming) {
        this.coming = coming;
    }

    /**
     * day is an Integer, so unlike the boolean flags it can be null until setDay is called.
     */
    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }
}
