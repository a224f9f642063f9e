/*
 * Tests EventInstance's current bean: validation, the next date of repeating events and the day
 * count. Each case calls setNewBean through newEvent, so validateData and the update methods act
 * on the most recent bean. Dates are strings built by HomeTest.day from offsets to today, and
 * updateNextGoalDate always runs before updateDay.
 */
package cn.ralvovex.daaay.entity.instance;

import static cn.ralvovex.daaay.activitys.HomeTest.day;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneOffset;

import cn.ralvovex.daaay.entity.dto.EventDto;

@RunWith(RobolectricTestRunner.class)
public class EventInstanceTest {

    /**
     * The shared singleton; newEvent replaces its bean, so earlier beans no longer count.
     */
    private final EventInstance instance = EventInstance.getInstance();

    /**
     * Fills the four fields validation checks, so each case can blank just one.
     */
    private EventDto newEvent(String title, String goalDate) {
        EventDto bean = instance.setNewBean();
        bean.setTitle(title);
        bean.setGoalDate(goalDate);
        bean.setTypeName("Work");
        bean.setStyleTitle("None");
        return bean;
    }

    @Test
    public void validationRejectsEachMissingChoice() {
        // A null title, a null date, a repeat with no unit, an empty type name and an empty style
        // title each fail validation.
        newEvent(null, day(1));
        assertFalse(instance.validateData());
        newEvent("T", null);
        assertFalse(instance.validateData());
        EventDto loop = newEvent("T", day(1));
        loop.setIsLoop(1);
        loop.setLoopUnit(null);
        assertFalse(instance.validateData());
        newEvent("T", day(1)).setTypeName("");
        assertFalse(instance.validateData());
        newEvent("T", day(1)).setStyleTitle("");
        assertFalse(instance.validateData());

        // Valid data with needRemind 1 and no reminder chosen passes validation and comes back
        // with needRemind 0.
        EventDto ok = newEvent("T", day(1));
        ok.setNeedRemind(1);
        assertTrue(instance.validateData());
        // Reminders on with no reminder chosen are switched off.
        assertEquals(0, (int) ok.getNeedRemind());
    }

    @Test
    public void dayCountsToComingAndPastDates() {
        // 3 days ahead gives day 3 and isComing false, today gives 0, and 5 days back gives 5 with
        // isComing true. calculateStart 1 counts the start day too, so 5 becomes 6.
        EventDto future = newEvent("T", day(3));
        instance.updateNextGoalDate();
        instance.updateDay();
        assertEquals(3, (int) future.getDay());
        assertFalse(future.isComing());

        EventDto today = newEvent("T", day(0));
        instance.updateNextGoalDate();
        instance.updateDay();
        assertEquals(0, (int) today.getDay());

        EventDto past = newEvent("T", day(-5));
        instance.updateNextGoalDate();
        instance.updateDay();
        assertEquals(5, (int) past.getDay());
        assertTrue(past.isComing());
        past.setCalculateStart(1);
        instance.updateDay();
        assertEquals(6, (int) past.getDay());
    }

    @Test
    public void aRepeatingEventMovesToItsNextDateNotBeforeToday() {
        // Weekly from 10 days back: -10, then -3, then 4, the first date not before today, so the
        // result is day(4).
        EventDto weekly = newEvent("T", day(-10));
        weekly.setIsLoop(1);
        weekly.setLoopTime(1);
        weekly.setLoopUnit("WEEK");
        instance.updateNextGoalDate();
        assertEquals(day(4), weekly.getNextGoalDate());

        // Each step counts from the first date: the 31st stays the 31st where a month has one.
        LocalDate today = LocalDate.now(ZoneOffset.ofHours(8));
        EventDto monthly = newEvent("T", (today.getYear() - 1) + "/1/31");
        monthly.setIsLoop(1);
        monthly.setLoopTime(1);
        monthly.setLoopUnit("MONTH");
        instance.updateNextGoalDate();
        LocalDate next = LocalDate.of(today.getYear() - 1, 1, 31);
        for (int i = 1; next.isBefore(today); i++) {
            next = LocalDate.of(today.getYear() - 1, 1, 31).plusMonths(i);
        }
        assertEquals(next.getYear() + "/" + next.getMonthValue() + "/" + next.getDayOfMonth(), monthly.getNextGoalDate());

        // A non-repeating past event keeps its own date.
        EventDto once = newEvent("T", day(-10));
        instance.updateNextGoalDate();
        assertEquals(day(-10), once.getNextGoalDate());

        // A repeat every 0 days never moves, so the event keeps its own date.
        EventDto never = newEvent("T", day(-10));
        never.setIsLoop(1);
        never.setLoopUnit("DAY");
        instance.updateNextGoalDate();
        assertEquals(day(-10), never.getNextGoalDate());
    }
}
