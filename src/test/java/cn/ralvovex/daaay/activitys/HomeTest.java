/*
 * Tests the home list, the category strip, the empty tip, drag reordering and row taps. Each test
 * signs in, adds data through the shared helpers, calls refreshPageAndCountDownList and waits
 * until adapter counts match before reading anything. row builds a row straight from the adapter
 * for reading text, while loadedList lays the list out so real children can be clicked or dragged.
 * The static helpers day, row, text, loadedList and touch are reused by the other test classes.
 */
package cn.ralvovex.daaay.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.ralvovex.daaay.AppTest;
import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.add.AddActivity;
import cn.ralvovex.daaay.entity.dto.EventDto;
import cn.ralvovex.daaay.entity.dto.TypeDto;
import cn.ralvovex.daaay.entity.instance.EventInstance;
import cn.ralvovex.daaay.entity.instance.TypeInstance;
import cn.ralvovex.daaay.utils.TypeUtil;

public class HomeTest extends AppTest {

    /** A date offset days from today, in the app's own format and time zone. */
    public static String day(int offset) {
        // Month and day are not zero-padded, so one-digit values stay one digit. Negative offsets
        // give past dates.
        return LocalDate.now(ZoneOffset.ofHours(8)).plusDays(offset).format(DateTimeFormatter.ofPattern("yyyy/M/d"));
    }

    public static View row(ListView list, int position) {
        // Passes a null convertView and a throwaway FrameLayout parent, so the row is built
        // without laying out the list. Views made this way are not the list's children, so tests
        // that click use loadedList instead.
        return list.getAdapter().getView(position, null, new FrameLayout(list.getContext()));
    }

    public static String text(View view, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is absent.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListShowsCategoriesAndDayCountsAndFiltersByCategory() {
        MainActivity main = startHome();
        signIn("13800000001");
        Long work = addCategory("Work");
        addEvent("Launch", day(3), null, work);
        addEvent("Holiday", day(-5), null, null);
        main.refreshPageAndCountDownList();
        ListView list = main.findViewById(R.id.listview);
        RecyclerView strip = main.findViewById(R.id.menu_listview);
        // The strip counts 2 with one category: the "All" entry plus Work.
        waitFor(() -> list.getAdapter().getCount() == 2 && strip.getAdapter().getItemCount() == 2);

        View holiday = row(list, 0);
        assertEquals("Holiday", text(holiday, R.id.title_text));
        // A past event shows the day count without a sign: -5 days gives "5天" with the up arrow.
        // The future Launch gives "3天" with the down arrow.
        assertEquals("5天", text(holiday, R.id.sub_title_text));
        assertEquals(R.mipmap.arrow_up_icon, shadowOf(((ImageView) holiday.findViewById(R.id.arrow_icon)).getDrawable()).getCreatedFromResId());
        View launch = row(list, 1);
        assertEquals("3天", text(launch, R.id.sub_title_text));
        assertEquals(R.mipmap.arrow_down_icon, shadowOf(((ImageView) launch.findViewById(R.id.arrow_icon)).getDrawable()).getCreatedFromResId());

        // Gives the strip a size so the RecyclerView creates child views; without layout,
        // getChildAt returns null.
        layout(strip, 1000, 100);
        assertEquals("All", text(strip.getChildAt(0), R.id.title_text));
        assertEquals("Work", text(strip.getChildAt(1), R.id.title_text));
        // Tapping Work filters the list down to the one event added with that category.
        strip.getChildAt(1).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Launch", text(row(list, 0), R.id.title_text));

        // With the chosen category deleted, the list drops its filter and shows every event again.
        TypeDto gone = new TypeDto();
        gone.setId(work);
        // The callback sets a flag in a one-element array because the lambda can only capture an
        // effectively final local.
        boolean[] deleted = {false};
        TypeUtil.getInstance().setTypeDto(gone).delete(() -> deleted[0] = true);
        waitFor(() -> deleted[0]);
        // Reloads the categories and refreshes home in their callback. The wait then expects the
        // strip back to 1 (only "All") and both events unfiltered.
        TypeInstance.getInstance().getList(types -> main.refreshPageAndCountDownList(), true);
        waitFor(() -> strip.getAdapter().getItemCount() == 1 && list.getAdapter().getCount() == 2);
    }

    @Test
    public void anEmptyListShowsTheEmptyTip() {
        MainActivity main = startHome();
        TextView empty = main.findViewById(R.id.empty_text);
        // No user is signed in and nothing has been added, so the list loads empty and the tip
        // appears.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.empty_tip), empty.getText().toString());
    }

    /**
     * Waits for exactly count rows, including 0, then lays the list out at 480 by 800 so
     * getChildAt returns real rows that can take clicks and touches.
     */
    public static ListView loadedList(MainActivity main, int count) {
        main.refreshPageAndCountDownList();
        ListView list = main.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == count);
        layout(list, 480, 800);
        return list;
    }

    public static void touch(View view, int action, float x, float y) {
        // Down time 0, the current uptime as event time, and meta state 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void draggingARowByItsHandleSavesTheNewOrder() {
        MainActivity main = startHome();
        signIn("13800000004");
        addEvent("A", day(1), 1L, null);
        addEvent("B", day(2), 1L, null);
        addEvent("C", day(3), 1L, null);
        ListView list = loadedList(main, 3);
        // The row height comes from the laid-out first child. The touch goes down at the middle of
        // row 0, is held past the long-press timeout by advancing the looper, moves to 2.5 rows
        // (the middle of the third row) and is released there.
        float rowHeight = list.getChildAt(0).getHeight();
        touch(list, MotionEvent.ACTION_DOWN, 10, rowHeight / 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(list, MotionEvent.ACTION_MOVE, 10, rowHeight * 2.5f);
        touch(list, MotionEvent.ACTION_UP, 10, rowHeight * 2.5f);
        // After the drop, A must sit at position 1. The server reload below then checks the whole
        // order B, A, C.
        waitFor(() -> "A".equals(((EventDto) list.getAdapter().getItem(1)).getTitle()));

        List<String> actions = new ArrayList<>();
        // Broadcast actions are appended on every poll, so duplicates pile up. containsAll ignores
        // them and only needs both widget updates seen once.
        waitFor(() -> {
            for (Intent intent : shadowOf(main.getApplication()).getBroadcastIntents()) actions.add(intent.getAction());
            return actions.containsAll(Arrays.asList("AUTO_UPDATE", "BIG_AUTO_UPDATE"));
        });
        // The server keeps the new order.
        ListView reloaded = loadedList(main, 3);
        assertEquals("B", ((EventDto) reloaded.getAdapter().getItem(0)).getTitle());
        assertEquals("A", ((EventDto) reloaded.getAdapter().getItem(1)).getTitle());
        assertEquals("C", ((EventDto) reloaded.getAdapter().getItem(2)).getTitle());
    }

    @Test
    public void tappingARowOpensTheEditorOrTheEventsCard() {
        MainActivity main = startHome();
        signIn("13800000005");
        addEvent("Plain", day(1), null, null);
        addEvent("Styled", day(2), 1L, null);
        ListView list = loadedList(main, 2);

        // Row 0 is the styled event. Tapping its content scrolls the carousel to page 1 and starts
        // no activity, while its right view opens the editor.
        list.getChildAt(0).findViewById(R.id.content_view).performClick();
        waitFor(() -> ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem() == 1);
        assertNull(shadowOf(main).getNextStartedActivity());

        list.getChildAt(0).findViewById(R.id.right_view).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(AddActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Styled", EventInstance.getInstance().getBean().getTitle());

        // Row 1 has no style and so no card, so tapping its content opens the editor instead.
        list.getChildAt(1).findViewById(R.id.content_view).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("Plain", EventInstance.getInstance().getBean().getTitle());
    }
}
