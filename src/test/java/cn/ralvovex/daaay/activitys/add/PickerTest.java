/*
 * Exercises the new-event form's pickers. The calendar-type row and the date row each open a
 * dialog whose wheels are dragged with synthetic touches. Pressing close_view is what writes the
 * choice into EventInstance's bean and the form's text views. The lunar tests first move the
 * calendar-type wheel one step, so the date dialog then shows the lunar picker instead of the
 * solar one. Expected lunar text is computed with LunarCalender or read from the wheels after
 * scrolling, never hard-coded. The static helpers openRow, scroll and text are also used by the
 * other test classes here.
 */
package cn.ralvovex.daaay.activitys.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import cn.ralvovex.daaay.AppTest;
import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.MainActivity;
import cn.ralvovex.daaay.entity.dto.EventDto;
import cn.ralvovex.daaay.entity.instance.EventInstance;
import cn.ralvovex.daaay.widget.DateWheelLayoutLuna;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class PickerTest extends AppTest {

    /** The new-event form, opened from the home screen's "+" by a signed-in user. */
    AddActivity openNewEvent() {
        MainActivity main = startHome();
        signIn("13900000001");
        main.findViewById(R.id.menu2).performClick();
        // The form is opened by an intent, so the test waits for that intent to be recorded before
        // building the activity from it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Building from the recorded intent keeps its extras; setup drives the activity to the
        // resumed state so its views are usable.
        return Robolectric.buildActivity(AddActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * For rows that start an activity rather than a dialog, the returned dialog is just whatever
     * was shown last, and callers such as the category helper ignore it.
     */
    static Dialog openRow(AddActivity add, int row) {
        ((ViewGroup) add.findViewById(R.id.content_view)).getChildAt(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Drags the wheel by whole items, as a finger would; positive steps move to later items. */
    static void scroll(WheelView wheel, int steps) {
        // Measuring with UNSPECIFIED gives the wheel a height without a parent layout pass.
        wheel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The wheel is treated as five items tall: a measured height of 250 gives items of 50, so
        // one step releases at y 450.
        float item = wheel.getMeasuredHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 500, 0));
        // The finger moves up, toward smaller y, to reach later items, hence the subtraction. It
        // stops halfway before releasing at the full distance, so the wheel sees a move and not
        // just a tap.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 500 - steps * item / 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 500 - steps * item, 0));
    }

    /**
     * The id must name a TextView, otherwise the cast fails.
     */
    public static String text(Activity add, int id) {
        return ((TextView) add.findViewById(id)).getText().toString();
    }

    @Test
    public void choosingTheLunarCalendarShowsTodayAsALunarDate() {
        AddActivity add = openNewEvent();
        Dialog dialog = openRow(add, 1);
        // One step from the starting item selects type 1, which the assertions below expect as the
        // calendar type and the calendar_type_1 label.
        scroll(dialog.findViewById(R.id.calendar_type_wheel), 1);
        dialog.findViewById(R.id.close_view).performClick();
        EventDto event = EventInstance.getInstance().getBean();
        assertEquals(1, (int) event.getCalendarType());
        assertEquals(add.getString(R.string.calendar_type_1), text(add, R.id.calendar_text));
        LocalDate today = LocalDate.now();
        // The expected text comes from the same LunarCalender for today's date, so the test
        // follows the day it runs on.
        String lunar = new cn.ralvovex.daaay.utils.LunarCalender().getLunarString(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        assertEquals(lunar, text(add, R.id.date_text));
        assertEquals(lunar, event.getGoalDateLunaString());

        // Reopened on lunar and closed without scrolling, it stays lunar.
        openRow(add, 1).findViewById(R.id.close_view).performClick();
        // Closing without a scroll must keep type 1 and not fall back to the wheel's first item.
        assertEquals(1, (int) event.getCalendarType());
        assertEquals(lunar, text(add, R.id.date_text));
    }

    @Test
    public void pickingASolarDateStoresIt() {
        AddActivity add = openNewEvent();
        Dialog dialog = openRow(add, 2);
        // With the default calendar type, the solar picker is the one shown.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.datepicker_en).getVisibility());
        // One step on the year wheel moves to next year while month and day stay on today's
        // values.
        scroll(dialog.findViewById(R.id.datepicker_en).findViewById(R.id.wheel_picker_date_year_wheel), 1);
        dialog.findViewById(R.id.close_view).performClick();
        // The stored format has no zero padding on month and day, and the form shows the same
        // string.
        String expected = LocalDate.now().plusYears(1).format(DateTimeFormatter.ofPattern("yyyy/M/d"));
        assertEquals(expected, EventInstance.getInstance().getBean().getGoalDate());
        assertEquals(expected, text(add, R.id.date_text));
    }

    @Test
    public void pickingALunarDateStoresWhatThePickerShows() {
        AddActivity add = openNewEvent();
        Dialog type = openRow(add, 1);
        // Switching to lunar first makes the date dialog show datepicker_luna.
        scroll(type.findViewById(R.id.calendar_type_wheel), 1);
        type.findViewById(R.id.close_view).performClick();

        Dialog dialog = openRow(add, 2);
        DateWheelLayoutLuna luna = dialog.findViewById(R.id.datepicker_luna);
        assertEquals(View.VISIBLE, luna.getVisibility());
        // A day first, then another month: the day kept is the one the day wheel shows.
        scroll(luna.getDayWheelView(), 3);
        scroll(luna.getMonthWheelView(), 1);
        // Running the main looper's queued work lets the wheels settle after the month change
        // before their items are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String year = luna.getYearWheelView().getCurrentItem();
        String month = luna.getMonthWheelView().getCurrentItem();
        String day = luna.getDayWheelView().getCurrentItem();
        dialog.findViewById(R.id.close_view).performClick();

        EventDto event = EventInstance.getInstance().getBean();
        // The lunar string is the year text, a space, then the month and day texts joined with no
        // separator.
        assertEquals(year + " " + month + day, event.getGoalDateLunaString());
        assertEquals(event.getGoalDateLunaString(), text(add, R.id.date_text));
        // The numeric lunar date is stored as year/month/day.
        String[] ymd = event.getGoalDateLuna().split("/");
        // The year wheel's text starts with the four-digit year, which must match the stored year.
        assertEquals(year.substring(0, 4), ymd[0]);
        // The stored month is 1-based while chineseNumber is indexed from 0, hence the minus one;
        // endsWith allows text before the number.
        assertTrue(month.endsWith(cn.ralvovex.daaay.utils.LunarCalender.chineseNumber[Integer.parseInt(ymd[1]) - 1] + "月"));
        assertEquals(day, cn.ralvovex.daaay.utils.LunarCalender.getChinaDayString(Integer.parseInt(ymd[2])));
        // The layout's selected-value getters must agree with the stored numbers, not only the
        // visible text.
        assertEquals(Integer.parseInt(ymd[0]), luna.getSelectedYear());
        assertEquals(Integer.parseInt(ymd[1]), luna.getSelectedMonth());
        assertEquals(Integer.parseInt(ymd[2]), luna.getSelectedDay());

        // With no date given, the picker reports the first date its wheels show.
        DateWheelLayoutLuna fresh = new DateWheelLayoutLuna(add);
        // A range of all nulls is the no-date case the comment above describes.
        fresh.setRange(null, null, null);
        assertEquals(LocalDate.now().getYear(), fresh.getSelectedYear());
        assertEquals(1, fresh.getSelectedMonth());
        assertEquals(1, fresh.getSelectedDay());
    }
}
