/*
 * Exercises the Me screen's rows by index: the VIP row, messages with their unread badge, launcher
 * icons, and the links it opens outside the app. VIP status is changed on the test server during a
 * test, and the screen is made to reload by calling onResume directly. The test then polls views
 * or the latest dialog until the change shows. Page contents come from page, which reads the data
 * given to a web view through loadDataWithBaseURL.
 */
package cn.ralvovex.daaay.activitys.mine;

import static cn.ralvovex.daaay.activitys.mine.AccountTest.confirm;
import static cn.ralvovex.daaay.activitys.mine.AccountTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Switch;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.ralvovex.daaay.AppTest;
import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.MainActivity;
import cn.ralvovex.daaay.dialog.BuyVipDialog;
import cn.ralvovex.daaay.dialog.LoginDialog;
import cn.ralvovex.daaay.dialog.VipDialog;

public class MineTest extends AppTest {

    MineActivity openMine(String phone) {
        MainActivity main = startHome();
        // A null phone leaves the user signed out.
        if (phone != null) {
            signIn(phone);
        }
        main.findViewById(R.id.menu3).performClick();
        return next(main, MineActivity.class);
    }

    public static String page(WebView web) {
        // Only content loaded through loadDataWithBaseURL is seen; a page loaded by URL would make
        // this wait run out.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theVipRowAsksForLoginThenOffersVipOrShowsIt() {
        MineActivity mine = openMine(null);
        row(mine, 0);
        // While signed out, the VIP row must ask for login first.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginDialog);

        signIn("13400000001");
        row(mine, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BuyVipDialog);
        // title_part1_text is visible for a non-VIP user and hidden for a VIP one.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.title_part1_text).getVisibility());

        server.makeVip("13400000001");
        // Calling onResume directly makes the screen re-read the user's VIP status from the
        // server.
        mine.onResume();
        waitFor(() -> mine.findViewById(R.id.title_part1_text).getVisibility() == View.GONE);
        row(mine, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VipDialog);
    }

    @Test
    public void messagesListMarkReadAndShowTheNewBadge() {
        MineActivity mine = openMine("13400000002");
        // The test user starts with unread messages, so the badge shows.
        waitFor(() -> mine.findViewById(R.id.have_new).getVisibility() == View.VISIBLE);
        row(mine, 2);
        MessageActivity messages = next(mine, MessageActivity.class);
        ListView list = messages.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() >= 2);
        for (int i = 0; i < 2; i++) {
            // Only the position matters here: the clicked view is null and the id is 0.
            list.performItemClick(null, i, 0);
            MessageDetailActivity detail = next(messages, MessageDetailActivity.class);
            assertTrue(page(detail.findViewById(R.id.webview)).contains("<p>"));
        }
        // A row tapped while a refresh is loading opens the message it shows.
        messages.onRefresh();
        list.performItemClick(null, 0, 0);
        next(messages, MessageDetailActivity.class);
        mine.onResume();
        // After the messages are read, resuming Me must hide the badge.
        waitFor(() -> mine.findViewById(R.id.have_new).getVisibility() == View.GONE);
    }

    @Test
    public void launcherIconsNeedVipThenSwitchTheLauncherEntry() {
        MineActivity mine = openMine("13400000003");
        row(mine, 4);
        IconsActivity icons = next(mine, IconsActivity.class);
        RecyclerView grid = icons.findViewById(R.id.recycler_view);
        // Layout gives the recycler its child views; before that getChildAt returns null.
        layout(grid, 480, 800);
        grid.getChildAt(1).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BuyVipDialog);

        server.makeVip("13400000003");
        grid.getChildAt(1).performClick();
        // A VIP user gets a confirmation dialog with tip_text instead of the VIP offer.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tip_text) != null);
        confirm();
        PackageManager pm = icons.getPackageManager();
        // The switch is visible only through component states: the feiben entry enabled and
        // SplashActivity disabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                pm.getComponentEnabledSetting(new ComponentName(icons, "cn.ralvovex.daaay.activitys.feiben")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(icons, "cn.ralvovex.daaay.activitys.SplashActivity")));
    }

    @Test
    public void rateDiscoverWidgetHelpAndThePushSwitch() {
        MineActivity mine = openMine("13400000004");
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mine.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        // Registering a handler for the market intent gives the rate row an app to resolve, so it
        // starts that intent.
        shadowOf(mine.getPackageManager()).addResolveInfoForIntent(market, store);
        row(mine, 8);
        // Row 8 must start the store intent with this package's market URI.
        assertEquals(market.getData(), shadowOf(mine).getNextStartedActivity().getData());

        row(mine, 9);
        DiscoverActivity discover = next(mine, DiscoverActivity.class);
        assertTrue(page(discover.findViewById(R.id.webview)).contains("More from the Daaay team"));
        row(mine, 5);
        AddWidgetActivity help = next(mine, AddWidgetActivity.class);
        assertTrue(page(help.findViewById(R.id.webview)).contains("Widgets"));

        Switch push = mine.findViewById(R.id.push_switch);
        // The switch mirrors the system notification setting.
        assertEquals(NotificationManagerCompat.from(mine).areNotificationsEnabled(), push.isChecked());
        push.performClick();
        // After the click, the switch still mirrors the system setting, and the app's notification
        // settings screen is opened, since only the system can change that setting.
        assertEquals(NotificationManagerCompat.from(mine).areNotificationsEnabled(), push.isChecked());
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(mine).getNextStartedActivity().getAction());
    }
}
