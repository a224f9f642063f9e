/*
 * Tests adding, editing and deleting events through AddActivity and its sub-screens. openRow opens
 * a numbered form row, either as a dialog or as a selection activity that next returns, and scroll
 * turns a wheel by a number of steps. Choices made on those screens end up in the event that
 * EventInstance holds, and AddActivity shows them once resumed. Each test checks the result by
 * saving and reloading the home list or carousel.
 */
package cn.ralvovex.daaay.activitys.add;

import static cn.ralvovex.daaay.activitys.HomeTest.day;
import static cn.ralvovex.daaay.activitys.add.PickerTest.openRow;
import static cn.ralvovex.daaay.activitys.add.PickerTest.scroll;
import static cn.ralvovex.daaay.activitys.add.PickerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

import cn.ralvovex.daaay.AppTest;
import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.CarouselTest;
import cn.ralvovex.daaay.activitys.HomeTest;
import cn.ralvovex.daaay.activitys.MainActivity;
import cn.ralvovex.daaay.dialog.BuyVipDialog;
import cn.ralvovex.daaay.dialog.LoginDialog;
import cn.ralvovex.daaay.entity.dto.EventDto;
import cn.ralvovex.daaay.entity.instance.EventInstance;
import cn.ralvovex.daaay.utils.LunarCalender;
import cn.ralvovex.daaay.widget.DateWheelLayoutLuna;

public class AddEventTest extends AppTest {

    /** Turns repeating on and picks the unit that many steps after days (1 of it). */
    private LoopSelectActivity repeat(AddActivity add, int unitSteps) {
        // Row 3 opens the repeat screen. Closing the unit dialog applies the wheel's position, so
        // unitSteps 2 saves "MONTH" and 3 gives the yearly repeat the lunar test relies on.
        openRow(add, 3);
        LoopSelectActivity loop = next(add, LoopSelectActivity.class);
        loop.<View>findViewById(R.id.loop_switch).performClick();
        loop.findViewById(R.id.unit_group).performClick();
        Dialog units = ShadowDialog.getLatestDialog();
        scroll(units.findViewById(R.id.pickerview).findViewById(R.id.wheel_picker_option_wheel), unitSteps);
        units.findViewById(R.id.close_view).performClick();
        return loop;
    }

    @Test
    public void newEventAsksForLoginThenForVipAfterFiveEvents() {
        MainActivity main = startHome();
        // With no user signed in, the add button shows the login dialog instead of opening the
        // form.
        main.findViewById(R.id.menu2).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginDialog);

        signIn("13900000002");
        for (int i = 0; i < 5; i++) {
            addEvent("Event " + i, day(i), null, null);
        }
        // Waits until home has loaded all five events, so the add tap sees five and shows the VIP
        // dialog without starting the form.
        HomeTest.loadedList(main, 5);
        main.findViewById(R.id.menu2).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BuyVipDialog);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aFilledFormIsSavedAndShownOnTheHomeScreen() {
        MainActivity main = startHome();
        signIn("13900000003");
        Long work = addCategory("Work");
        main.findViewById(R.id.menu2).performClick();
        AddActivity add = next(main, AddActivity.class);

        // Saving without a title is refused.
        add.findViewById(R.id.next_btn).performClick();
        // toast() reads the latest toast, here the refusal for an empty title.
        assertEquals(add.getString(R.string.toast_event_name_null), toast());

        ((TextView) add.findViewById(R.id.title_input)).setText("Trip");
        LoopSelectActivity loop = repeat(add, 2);
        loop.findViewById(R.id.time_group).performClick();
        Dialog times = ShadowDialog.getLatestDialog();
        // One step from the first value sets 2, so the text reads every 2 months.
        scroll(times.findViewById(R.id.pickerview).findViewById(R.id.wheel_picker_option_wheel), 1);
        times.findViewById(R.id.close_view).performClick();
        assertEquals(add.getString(R.string.event_repeat_every) + "2" + add.getString(R.string.event_repeat_month_unit),
                text(loop, R.id.loop_time_text));

        openRow(add, 6);
        CategorySelectActivity categories = next(add, CategorySelectActivity.class);
        ListView list = categories.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Position 0 is Work. When no category exists, the list holds only the no-category entry,
        // as the lunar test shows.
        list.getAdapter().getView(0, null, list).performClick();

        openRow(add, 10);
        RemindSelectActivity remind = next(add, RemindSelectActivity.class);
        remind.<View>findViewById(R.id.switch2).performClick();
        // Turning on the second switch shows 19:00 and saves a reminder on the previous day.
        assertEquals("19:00", text(remind, R.id.date_text2));

        openRow(add, 7);
        StyleSelectActivity styles = next(add, StyleSelectActivity.class);
        GridView grid = styles.findViewById(R.id.grid_view);
        waitFor(() -> grid.getAdapter().getCount() == 13);
        // The style grid has 13 entries. Position 12 gives the no-style text and closes the screen
        // at once, while position 0 opens PreviewActivity, which must be confirmed.
        grid.getAdapter().getView(12, null, grid).performClick();
        assertTrue(styles.isFinishing());

        add.findViewById(R.id.show_switch).performClick();
        // onResume is called by hand so the form rereads the choices made on its sub-screens
        // before the texts are checked.
        add.onResume();
        assertEquals(add.getString(R.string.event_repeat), text(add, R.id.loop_text));
        assertEquals("Work", text(add, R.id.category_text));
        assertEquals("19:00", text(add, R.id.notice_text));
        assertEquals(add.getString(R.string.event_style_none), text(add, R.id.style_text));
        assertEquals(add.getString(R.string.event_show_date_yes), text(add, R.id.show_text));
        // Today is not after today, so "count the start day" is offered.
        assertEquals(View.VISIBLE, add.findViewById(R.id.start_layout).getVisibility());

        add.findViewById(R.id.next_btn).performClick();
        waitFor(add::isFinishing);
        EventDto saved = (EventDto) HomeTest.loadedList(main, 1).getAdapter().getItem(0);
        assertEquals("Trip", saved.getTitle());
        assertEquals(work, saved.getTypeId());
        assertEquals("MONTH", saved.getLoopUnit());
        assertEquals(2, (int) saved.getLoopTime());
        assertEquals(1, (int) saved.getNeedRemindPreviousDay());
        // The saved day field stays 0 for this event.
        assertEquals(0, (int) saved.getDay());
    }

    @Test
    public void aRepeatingLunarEventCountsToTheSolarDateOfItsNextRepeatAndEditsAsLunar() {
        MainActivity main = startHome();
        signIn("13900000007");
        main.findViewById(R.id.menu2).performClick();
        AddActivity add = next(main, AddActivity.class);
        ((TextView) add.findViewById(R.id.title_input)).setText("Spring");
        Dialog type = openRow(add, 1);
        // Row 1 is the calendar-type dialog; one step switches the form to the lunar picker.
        scroll(type.findViewById(R.id.calendar_type_wheel), 1);
        type.findViewById(R.id.close_view).performClick();
        // Last year's lunar date, two months on from today's: past, and repeated every year.
        Dialog dialog = openRow(add, 2);
        DateWheelLayoutLuna luna = dialog.findViewById(R.id.datepicker_luna);
        scroll(luna.getYearWheelView(), -1);
        // The looper is idled after each wheel change so the dependent wheels update before the
        // next scroll.
        shadowOf(Looper.getMainLooper()).idle();
        scroll(luna.getMonthWheelView(), 2);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.close_view).performClick();
        repeat(add, 3);
        add.findViewById(R.id.show_switch).performClick();
        // The form's event is read from the EventInstance bean before saving, to work out what
        // home should show.
        EventDto event = EventInstance.getInstance().getBean();
        String lunarText = event.getGoalDateLunaString();
        String[] ymd = event.getGoalDateLuna().split("/");
        LunarCalender calendar = new LunarCalender();
        LocalDate today = LocalDate.now(ZoneOffset.ofHours(8));
        LocalDate goal = null;
        // Starts at the picked lunar year, converts it to a solar date and steps a year at a time
        // until the date is not before today. goal starts null to force a first pass. Last year's
        // date two months ahead is past, so one more year lands about two months from today.
        for (int year = Integer.parseInt(ymd[0]); goal == null || goal.isBefore(today); year++) {
            Calendar solar = calendar.getSunDate(year, Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]),
                    lunarText.contains("闰"));
            // Calendar.MONTH is zero-based, hence the +1.
            goal = LocalDate.of(solar.get(Calendar.YEAR), solar.get(Calendar.MONTH) + 1, solar.get(Calendar.DATE));
        }
        long days = ChronoUnit.DAYS.between(today, goal);
        String nextLunarText = calendar.getLunarString(goal.getYear(), goal.getMonthValue(), goal.getDayOfMonth());
        // The next repeat falls in another lunar year, so its lunar text must differ from the
        // picked one.
        assertNotEquals(lunarText, nextLunarText);
        // No category; a style, so that the event has a card too.
        openRow(add, 6);
        CategorySelectActivity categories = next(add, CategorySelectActivity.class);
        ListView types = categories.findViewById(R.id.listview);
        waitFor(() -> types.getAdapter().getCount() == 1);
        // With no category created, the only entry is the no-category one.
        types.getAdapter().getView(0, null, types).performClick();
        openRow(add, 7);
        StyleSelectActivity styles = next(add, StyleSelectActivity.class);
        GridView grid = styles.findViewById(R.id.grid_view);
        waitFor(() -> grid.getAdapter().getCount() == 13);
        grid.getAdapter().getView(0, null, grid).performClick();
        next(styles, PreviewActivity.class).findViewById(R.id.next_btn).performClick();

        add.findViewById(R.id.next_btn).performClick();
        waitFor(add::isFinishing);
        ListView list = HomeTest.loadedList(main, 1);
        // The list row and the card both count days to the next repeat, and the card shows that
        // repeat's lunar text after a full-width colon.
        assertEquals(days + "天", HomeTest.text(HomeTest.row(list, 0), R.id.sub_title_text));
        ViewPager cards = CarouselTest.cards(main);
        waitFor(() -> cards.getAdapter().getCount() == 1 && cards.getChildCount() == 1);
        assertEquals(String.valueOf(days), HomeTest.text(cards.getChildAt(0), R.id.day_text));
        assertEquals(main.getString(R.string.event_target_date) + "：" + nextLunarText,
                HomeTest.text(cards.getChildAt(0), R.id.date_text));

        list.getChildAt(0).findViewById(R.id.right_view).performClick();
        AddActivity edit = next(main, AddActivity.class);
        // Editing shows the lunar date as picked, not the next repeat's.
        assertEquals(lunarText, text(edit, R.id.date_text));
    }

    @Test
    public void anEventIsEditedAndThenDeleted() {
        MainActivity main = startHome();
        signIn("13900000006");
        addEvent("Old", day(5), null, null);
        ListView list = HomeTest.loadedList(main, 1);
        list.getChildAt(0).findViewById(R.id.content_view).performClick();
        AddActivity edit = next(main, AddActivity.class);
        // Opening an existing event shows the delete button, which the empty form hides.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.del_btn).getVisibility());
        assertEquals("Old", text(edit, R.id.title_input));
        ((TextView) edit.findViewById(R.id.title_input)).setText("New");
        edit.findViewById(R.id.next_btn).performClick();
        waitFor(edit::isFinishing);
        main.refreshPageAndCountDownList();
        // Rereads the same adapter after the refresh until the new title appears.
        waitFor(() -> "New".equals(((EventDto) list.getAdapter().getItem(0)).getTitle()));

        HomeTest.loadedList(main, 1).getChildAt(0).findViewById(R.id.content_view).performClick();
        AddActivity delete = next(main, AddActivity.class);
        delete.findViewById(R.id.del_btn).performClick();
        // Delete asks for confirmation first, and the list then reloads with no rows.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        waitFor(delete::isFinishing);
        HomeTest.loadedList(main, 0);
    }
}
