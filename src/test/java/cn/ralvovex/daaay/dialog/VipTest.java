/*
 * Walks the VIP purchase from the Me screen. openBuy signs in, opens MineActivity, taps its first
 * row and waits for BuyVipDialog's three products. The first test checks that the agreement box
 * must be ticked, that SelectPayDialog warns when no Alipay app resolves, and that with one
 * registered the order leaves without making the user VIP. The second test marks the user VIP on
 * the server and opens AliPayResultActivity; the app must then show VipDialog, close the purchase
 * dialog and link to both agreements.
 */
package cn.ralvovex.daaay.dialog;

import static cn.ralvovex.daaay.activitys.HomeTest.text;
import static cn.ralvovex.daaay.activitys.mine.AccountTest.row;
import static cn.ralvovex.daaay.activitys.mine.MineTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.ralvovex.daaay.AppTest;
import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.AliPayResultActivity;
import cn.ralvovex.daaay.activitys.MainActivity;
import cn.ralvovex.daaay.activitys.mine.MineActivity;
import cn.ralvovex.daaay.activitys.mine.setting.RenewalAgreementActivity;
import cn.ralvovex.daaay.activitys.mine.setting.VipAgreementActivity;
import cn.ralvovex.daaay.utils.UserStatusUtil;

public class VipTest extends AppTest {

    /**
     * Set by openBuy; started activities are read from it later.
     */
    MineActivity mine;

    /** The purchase dialog, from Me's VIP row, for a signed-in unpaid user. */
    BuyVipDialog openBuy(String phone) {
        MainActivity main = startHome();
        signIn(phone);
        main.findViewById(R.id.menu3).performClick();
        mine = next(main, MineActivity.class);
        row(mine, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BuyVipDialog);
        BuyVipDialog buy = (BuyVipDialog) ShadowDialog.getLatestDialog();
        RecyclerView products = buy.findViewById(R.id.list_view);
        waitFor(() -> products.getAdapter().getItemCount() == 3);
        return buy;
    }

    /**
     * Registers an activity for the alipays ACTION_VIEW intent in the shadow package manager, so
     * that intent resolves to Alipay's package; afterwards the same button closes the pay dialog
     * instead of showing alipay_tip.
     */
    static void installAlipay(android.content.Context context) {
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "Pay";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
    }

    @Test
    public void buyingNeedsTheAgreementAndTheAlipayApp() {
        BuyVipDialog buy = openBuy("13200000001");
        RecyclerView products = buy.findViewById(R.id.list_view);
        // A RecyclerView adds child views only during layout, so it is laid out before
        // getChildAt(0) is read.
        layout(products, 900, 300);
        assertEquals("Monthly", text(products.getChildAt(0), R.id.title_text));

        // Without the tick the buy button gives toast_disagree; with the tick it opens
        // SelectPayDialog.
        buy.findViewById(R.id.buy_btn).performClick();
        assertEquals(buy.getContext().getString(R.string.toast_disagree), toast());
        buy.findViewById(R.id.check_box).performClick();
        buy.findViewById(R.id.buy_btn).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof SelectPayDialog);
        pay.findViewById(R.id.btn_alipay).performClick();
        assertEquals(buy.getContext().getString(R.string.alipay_tip), toast());

        // With Alipay there, the order goes to Alipay's SDK; no payment service answers here, so
        // the user stays unpaid.
        installAlipay(buy.getContext());
        pay.findViewById(R.id.btn_alipay).performClick();
        assertFalse(pay.isShowing());
        // Runs 3 seconds of main-looper time. The user must still be unpaid, and
        // AliPayResultActivity must not be the next started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(UserStatusUtil.getInstance().isVip());
        assertTrue(shadowOf(mine).getNextStartedActivity() == null
                || !AliPayResultActivity.class.getName().equals(shadowOf(mine).getNextStartedActivity().getComponent().getClassName()));
    }

    @Test
    public void aPaidOrderMakesTheUserVipAndShowsTheVipDialog() {
        BuyVipDialog buy = openBuy("13200000002");
        server.makeVip("13200000002");
        // setup runs the activity through create, start and resume, and idleFor lets its delayed
        // work run for 2 seconds before the VIP state is checked.
        Robolectric.buildActivity(AliPayResultActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitFor(() -> UserStatusUtil.getInstance().isVip() && ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertFalse(buy.isShowing());
        // Once VIP, the Me screen hides title_part1_text.
        waitFor(() -> mine.findViewById(R.id.title_part1_text).getVisibility() == View.GONE);

        VipDialog vip = (VipDialog) ShadowDialog.getLatestDialog();
        // vip_privacy opens VipAgreementActivity and vip_user opens RenewalAgreementActivity; each
        // web view must contain its agreement's text.
        vip.findViewById(R.id.vip_privacy).performClick();
        VipAgreementActivity agreement = next(mine, VipAgreementActivity.class);
        assertTrue(page(agreement.findViewById(R.id.webview)).contains("VIP agreement"));
        vip.findViewById(R.id.vip_user).performClick();
        RenewalAgreementActivity renewal = next(mine, RenewalAgreementActivity.class);
        assertTrue(page(renewal.findViewById(R.id.webview)).contains("Auto-renewal"));
    }
}
