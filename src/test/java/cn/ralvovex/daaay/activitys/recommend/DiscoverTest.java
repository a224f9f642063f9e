/*
 * Drives the recommendation screen, reached from home's first menu button, through both of its
 * pages: the style grid and the recommended-event list. The first test reads each grid cell's
 * StyleDto from the view tag. It checks that clicking a style asks a signed-out user to log in,
 * offers purchase for a locked style, and otherwise opens AddActivity with the style stored in the
 * shared EventInstance bean; a PaySuccessEvent then reloads the grid. The second test checks that
 * the tab buttons and the pager move together, and that picking a recommended event fills the same
 * shared bean.
 */
package cn.ralvovex.daaay.activitys.recommend;

import static cn.ralvovex.daaay.activitys.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.ralvovex.daaay.AppTest;
import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.MainActivity;
import cn.ralvovex.daaay.activitys.add.AddActivity;
import cn.ralvovex.daaay.dialog.BuyVipDialog;
import cn.ralvovex.daaay.dialog.LoginDialog;
import cn.ralvovex.daaay.entity.dto.StyleDto;
import cn.ralvovex.daaay.entity.instance.EventInstance;
import cn.ralvovex.daaay.events.PaySuccessEvent;

public class DiscoverTest extends AppTest {

    /**
     * Set by openDiscover to the home activity that started the recommendation screen.
     */
    MainActivity main;

    /**
     * Starts home, clicks menu1 and returns the RecommendActivity that next finds started from
     * home.
     */
    RecommendActivity openDiscover() {
        main = startHome();
        main.findViewById(R.id.menu1).performClick();
        return next(main, RecommendActivity.class);
    }

    /**
     * Passes a null convertView, so each call builds a new cell and reads the StyleDto stored as
     * its tag; a tag of any other type fails the cast.
     */
    static StyleDto style(GridView grid, int position) {
        return (StyleDto) grid.getAdapter().getView(position, null, grid).getTag();
    }

    @Test
    public void stylesOpenTheFormWithTheStyleBehindLoginAndVip() {
        RecommendActivity discover = openDiscover();
        GridView grid = discover.findViewById(R.id.grid_view);
        // Waits because the adapter is filled only after the screen has been created; the test
        // expects exactly 12 styles.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 12);
        assertEquals("Summer wind", style(grid, 0).getTitleEn());
        // Two styles with one code each get their own cell.
        StyleDto second = (StyleDto) grid.getAdapter().getItem(1);
        // Gives item 1 the code of item 0, so the two cells must differ by position and not by
        // code; cell 1 must still carry the very same object as item 1.
        second.setCode(style(grid, 0).getCode());
        assertNotSame(grid.getAdapter().getView(0, null, grid), grid.getAdapter().getView(1, null, grid));
        assertSame(second, style(grid, 1));

        // This click happens while signed out, so a LoginDialog is expected. After signIn, cell 3
        // is a locked style and its click opens BuyVipDialog instead of the form.
        grid.getAdapter().getView(0, null, grid).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginDialog);
        signIn("13100000001");
        grid.getAdapter().getView(3, null, grid).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BuyVipDialog);
        assertTrue(style(grid, 3).isLock());

        // Signed in, the unlocked first style opens AddActivity, and the shared EventInstance bean
        // holds style id 1.
        grid.getAdapter().getView(0, null, grid).performClick();
        AddActivity add = next(discover, AddActivity.class);
        assertEquals(1L, (long) EventInstance.getInstance().getBean().getStyleId());

        // Once paid, the grid reloads and nothing is locked.
        server.makeVip("13100000001");
        EventBus.getDefault().post(new PaySuccessEvent());
        waitFor(() -> !style(grid, 3).isLock());
    }

    @Test
    public void tabsFollowThePagerAndRecommendedEventsFillTheForm() {
        RecommendActivity discover = openDiscover();
        // Re-created, as after a rotation, the screen builds its tabs again.
        RecommendActivity recreated = Robolectric.buildActivity(RecommendActivity.class).setup().recreate().get();
        assertEquals(2, ((ViewPager) recreated.findViewById(R.id.viewpager)).getAdapter().getCount());
        ViewPager pager = discover.findViewById(R.id.viewpager);
        // event_btn must switch the pager to page 1; moving back to page 0 must turn style_btn's
        // text colorWhite.
        discover.findViewById(R.id.event_btn).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(discover.getColor(R.color.colorWhite), ((android.widget.TextView) discover.findViewById(R.id.style_btn)).getCurrentTextColor());
        // Returns to the event page before its list is read.
        pager.setCurrentItem(1);

        ListView list = discover.findViewById(R.id.listview);
        // The list is expected to hold 5 events. Row 2 is Christmas, and its subtitle ends in 天,
        // the day unit.
        waitFor(() -> list.getAdapter().getCount() == 5);
        assertEquals("Christmas", text(list.getAdapter().getView(2, null, new FrameLayout(discover)), R.id.title_text));
        assertTrue(text(list.getAdapter().getView(2, null, new FrameLayout(discover)), R.id.sub_title_text).endsWith("天"));

        // Clicking a recommended row while signed in opens AddActivity with that event's title and
        // isLoop set to 1 in the shared bean.
        signIn("13100000002");
        list.getAdapter().getView(2, null, new FrameLayout(discover)).performClick();
        next(discover, AddActivity.class);
        assertEquals("Christmas", EventInstance.getInstance().getBean().getTitle());
        assertEquals(1, (int) EventInstance.getInstance().getBean().getIsLoop());
    }
}
