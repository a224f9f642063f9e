/*
 * Drives the category screens against the test server: a signed-in user opens the new-event form
 * and taps its category row to reach the category list, then the edit list. Edits are made through
 * input dialogs and synthetic touch gestures. Each edit is checked by reading the list back from
 * TypeInstance, so the assertions test what the server stored, not only what the screen shows. The
 * second test stops the server mid-session and checks how the list's refresh handles a failed
 * fetch.
 */
package cn.ralvovex.daaay.activitys.add;

import static cn.ralvovex.daaay.activitys.HomeTest.touch;
import static cn.ralvovex.daaay.activitys.add.PickerTest.openRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.ralvovex.daaay.AppTest;
import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.MainActivity;
import cn.ralvovex.daaay.entity.dto.TypeDto;
import cn.ralvovex.daaay.entity.instance.TypeInstance;

public class CategoryTest extends AppTest {

    /** The categories as the server now has them. */
    static List<String> serverCategories() {
        // Titles are kept in the order the callback's list gives them, and callers compare against
        // List.of, so that order is part of every check.
        List<String> titles = new ArrayList<>();
        // A one-element array lets the lambda flip a flag despite the effectively-final rule;
        // waitFor polls it.
        boolean[] done = {false};
        TypeInstance.getInstance().getList(list -> {
            for (TypeDto type : list) titles.add(type.getTitle());
            done[0] = true;
        }, true);
        // Returning only after the callback has run means a caller never gets a half-filled list.
        waitFor(() -> done[0]);
        return titles;
    }

    /**
     * The dialog must already be showing: this takes the latest dialog, fills its text_input and
     * presses confirm_btn. An empty string is used to exercise the blank-name check.
     */
    static void input(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_input)).setText(text);
        dialog.findViewById(R.id.confirm_btn).performClick();
    }

    /** The category list, opened from a new event's form by a signed-in user. */
    CategorySelectActivity openCategories(String phone) {
        // Each test passes its own phone number to signIn.
        MainActivity main = startHome();
        signIn(phone);
        main.findViewById(R.id.menu2).performClick();
        AddActivity add = next(main, AddActivity.class);
        // Row index 6 of the form's content view is the category row; the index is positional, so
        // reordering the form's rows breaks this helper.
        openRow(add, 6);
        return next(add, CategorySelectActivity.class);
    }

    @Test
    public void categoriesAreAddedRenamedReorderedAndDeleted() {
        CategorySelectActivity select = openCategories("13900000004");
        select.findViewById(R.id.right_text).performClick();
        CategoryEditActivity edit = next(select, CategoryEditActivity.class);
        ListView list = edit.findViewById(R.id.listview);
        // The footer is the adapter's last item, built once through getView and reused for both
        // later adds; with no categories yet, count minus one is the footer itself.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);

        // A blank name must produce the null-name toast and add nothing.
        footer.performClick();
        input("");
        assertEquals(edit.getString(R.string.toast_category_name_null), toast());
        input("Home");
        // Counts include the footer, so 2 means Home plus footer and 3 below means Home, Work and
        // footer.
        waitFor(() -> list.getAdapter().getCount() == 2);
        footer.performClick();
        input("Work");
        waitFor(() -> list.getAdapter().getCount() == 3);
        // The server keeps insertion order, Home then Work, while the screen lists the newest
        // first.
        assertEquals(List.of("Home", "Work"), serverCategories());

        // Laying the list out at 480 by 800 creates its row views; before that getChildAt(0) has
        // nothing to return.
        layout(list, 480, 800);
        // Rows show the newest first: Work, Home. Rename Work.
        list.getChildAt(0).findViewById(R.id.edit_btn).performClick();
        input("Office");
        // The rename reaches the server asynchronously, so this polls rather than asserting once.
        waitFor(() -> serverCategories().contains("Office"));

        // Reopened, the list shows the server's order, Home then Office: drag Home below Office.
        select.findViewById(R.id.right_text).performClick();
        CategoryEditActivity reopened = next(select, CategoryEditActivity.class);
        ListView rows = reopened.findViewById(R.id.listview);
        // Three again means both categories plus footer, now loaded fresh from the server.
        waitFor(() -> rows.getAdapter().getCount() == 3);
        layout(rows, 480, 800);
        // The row height sets the touch points: pressing at half a row hits the first row (Home),
        // and moving to one and a half rows drops it on the second (Office).
        float row = rows.getChildAt(0).getHeight();
        touch(rows, MotionEvent.ACTION_DOWN, 10, row / 2);
        // Advancing the main looper past the long-press timeout, with 100 ms to spare, makes the
        // hold count as a long press, which starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(rows, MotionEvent.ACTION_MOVE, 10, row * 1.5f);
        touch(rows, MotionEvent.ACTION_UP, 10, row * 1.5f);
        waitFor(() -> serverCategories().equals(List.of("Office", "Home")));

        // A row flung sideways is deleted.
        rows.layout(0, 0, 480, 800);
        // All three events share one down time, and their event times step 20 ms apart.
        long now = android.os.SystemClock.uptimeMillis();
        // The finger goes from x 300 to 200 to 50 within 40 ms at a fixed y in the first row,
        // which is Office after the reorder. That is a quick, purely horizontal swipe.
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, row / 2, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 200, row / 2, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 50, row / 2, 0));
        // Only Home remaining confirms the swiped first row was Office.
        waitFor(() -> serverCategories().equals(List.of("Home")));
    }

    @Test
    public void aFailedFetchStopsTheSpinnerAndSaysWhy() {
        CategorySelectActivity select = openCategories("13900000006");
        // The refresh layout is created asynchronously, so the test waits for it before using it.
        waitFor(() -> select.mRefreshLayout != null);
        // With the server stopped, the next fetch fails.
        server.stop();
        // Clearing earlier toasts means the final assertion can only pass on a toast raised by
        // this failed refresh.
        ShadowToast.reset();
        // The spinner is set by hand and onRefresh is called directly, as a pull-to-refresh would.
        select.mRefreshLayout.setRefreshing(true);
        select.onRefresh();
        // The failure path must turn the spinner off, otherwise this wait does not end.
        waitFor(() -> !select.mRefreshLayout.isRefreshing());
        assertNotNull(ShadowToast.getLatestToast());
    }
}
