/*
 * Tests the home screen's card carousel. Each test starts home, signs in with its own number, adds
 * events through the shared helpers, refreshes, and waits on the ViewPager inside the
 * CarouselFragment. Only events added with a third addEvent argument get a card. carousel and
 * cards find that fragment and pager so other test classes can reuse them, and shareTo drives the
 * share dialog by child index.
 */
package cn.ralvovex.daaay.activitys;

import static cn.ralvovex.daaay.activitys.HomeTest.day;
import static cn.ralvovex.daaay.activitys.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import cn.ralvovex.daaay.AppTest;
import cn.ralvovex.daaay.MediaProvider;
import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.add.AddActivity;
import cn.ralvovex.daaay.dialog.AffirmDialog;
import cn.ralvovex.daaay.dialog.ShareDialog;
import cn.ralvovex.daaay.entity.dto.EventDto;
import cn.ralvovex.daaay.entity.instance.EventInstance;


public class CarouselTest extends AppTest {

    /**
     * Returns the first CarouselFragment the fragment manager currently holds. It throws
     * AssertionError rather than returning null, so a missing fragment fails the test here instead
     * of as a later NullPointerException.
     */
    static CarouselFragment carousel(MainActivity main) {
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CarouselFragment) {
                return (CarouselFragment) fragment;
            }
        }
        throw new AssertionError("no carousel");
    }

    /**
     * Needs the fragment's view to exist, so call it only on an activity that is set up; getView()
     * is null before then.
     */
    public static ViewPager cards(MainActivity main) {
        return carousel(main).getView().findViewById(R.id.viewpager);
    }

    @Test
    public void theCarouselShowsEachStyledEventAndItsTipCloses() {
        MainActivity main = startHome();
        signIn("13800000002");
        // Plain has no third argument and Trip has 1L, so only Trip gets a card and the pager's
        // count is 1, not 2.
        addEvent("Plain", day(1), null, null);
        addEvent("Trip", day(10), 1L, null);
        main.refreshPageAndCountDownList();
        ViewPager cards = cards(main);
        // Waits for both counts: the adapter can report the card before the pager has created the
        // child view that getChildAt(0) needs.
        waitFor(() -> cards.getAdapter().getCount() == 1 && cards.getChildCount() == 1);
        View card = cards.getChildAt(0);
        assertEquals("Trip", text(card, R.id.title_text));
        // The day count is 10 because the event was added with day(10), ten days ahead.
        assertEquals("10", text(card, R.id.day_text));

        card.findViewById(R.id.close_view).performClick();
        // Reloads until the server's copy shows the tip closed (the close request runs concurrently).
        ListView list = main.findViewById(R.id.listview);
        // The lambda both checks and reloads. It refreshes only when the tip is not yet closed, so
        // the next poll reads a fresh copy, and polling stops as soon as the first row's notice
        // icon is gone.
        waitFor(() -> {
            boolean closed = list.getAdapter().getCount() == 2
                    && HomeTest.row(list, 0).findViewById(R.id.notice_icon).getVisibility() == View.GONE;
            if (!closed) {
                main.refreshPageAndCountDownList();
            }
            return closed;
        });
    }

    /**
     * The second MainActivity is built with an "id" extra as a string, the way a widget tap opens
     * home. It must open on that event's card, which is index 1 of two.
     */
    @Test
    public void aWidgetTapOpensTheEventsCardAndEditOpensTheEditor() {
        MainActivity home = startHome();
        signIn("13800000003");
        addEvent("First", day(2), 1L, null);
        addEvent("Second", day(4), 2L, null);
        home.refreshPageAndCountDownList();
        ListView list = home.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Adapter position 1 is taken to be the event titled First; the title check after the edit
        // tap confirms it.
        EventDto first = (EventDto) list.getAdapter().getItem(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("id", String.valueOf(first.getId()))).setup().get();
        ViewPager cards = cards(main);
        waitFor(() -> cards.getAdapter().getCount() == 2);
        assertEquals(1, cards.getCurrentItem());

        main.findViewById(R.id.edit_btn).performClick();
        // peekNextStartedActivity only looks, so the wait leaves the intent for
        // getNextStartedActivity to consume in the assertion below.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(AddActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The editor's event is handed over through the EventInstance singleton's bean, not
        // through the intent, so the title is read from there.
        assertEquals("First", EventInstance.getInstance().getBean().getTitle());

        // The page icon steps the pager back from card 1 to card 0.
        main.findViewById(R.id.page_icon).performClick();
        assertEquals(0, cards.getCurrentItem());

        // An event without a style has no card, so it shifts neither the cards nor the edit button.
        EventDto plain = new EventDto();
        // Trace: the list is [plain, first, second] and plain gets no card, so the cards are
        // [first, second]. The open id set to second puts the pager on 1, and scrolling to first's
        // id gives 0, not 1.
        plain.setId(-1L);
        EventDto second = (EventDto) list.getAdapter().getItem(0);
        CarouselFragment carousel = carousel(main);
        carousel.setOpenEventId(second.getId());
        // setOpenEventId is called before setEventList so the new list opens on second's card.
        carousel.setEventList(new ArrayList<>(Arrays.asList(plain, first, second)));
        assertEquals(1, cards.getCurrentItem());
        carousel.scrollToPageWithId(first.getId());
        assertEquals(0, cards.getCurrentItem());
        // Edit still opens First, so the button follows the card index rather than the list index.
        main.findViewById(R.id.edit_btn).performClick();
        next(main, AddActivity.class);
        assertEquals("First", EventInstance.getInstance().getBean().getTitle());
    }

    @Test
    public void aCardIsSharedToWechatWeiboTheAlbumOrTheShareSheet() {
        // Registers the test MediaProvider under the "media" authority. Its inserted list records
        // each row the save target writes.
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, "media");
        MainActivity main = startHome();
        signIn("13800000006");
        addEvent("Trip", day(10), 1L, null);
        main.refreshPageAndCountDownList();
        ViewPager cards = cards(main);
        waitFor(() -> cards.getChildCount() == 1);
        // WeChat and Moments go through the WeChat SDK, whose app is absent here: nothing opens.
        shareTo(main, 0);
        shareTo(main, 1);
        assertNull(shadowOf(main).getNextStartedActivity());
        // Weibo gets the image by a share intent addressed to its app.
        shareTo(main, 2);
        // Only the package of the started intent is checked, not its content.
        assertEquals("com.sina.weibo", shadowOf(main).getNextStartedActivity().getPackage());
        // Save asks for confirmation first.
        shareTo(main, 3);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof AffirmDialog);
        confirm.findViewById(R.id.confirm_btn).performClick();
        // Reads the last inserted row, so rows from earlier saves cannot affect the check.
        assertEquals("Summer wind", media.inserted.get(media.inserted.size() - 1).getAsString("title"));
        // More opens the system share sheet.
        shareTo(main, 4);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent as EXTRA_INTENT, and that intent's type is the
        // image wildcard.
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    /**
     * Opens a fresh share dialog on each call and taps the child at target. The assertion that the
     * dialog is no longer showing checks that every target dismisses it.
     */
    static void shareTo(MainActivity main, int target) {
        main.findViewById(R.id.share_btn).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        ((ViewGroup) share.findViewById(R.id.content_view)).getChildAt(target).performClick();
        assertFalse(share.isShowing());
    }
}
