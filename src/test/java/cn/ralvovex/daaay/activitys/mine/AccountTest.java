/*
 * Exercises account settings, reached from row 1 of the Me screen, against the test server:
 * changing the phone by SMS code, binding and unbinding WeChat, logging out and deleting the
 * account. WeChat's reply is simulated by building WXEntryActivity and calling onResp directly
 * with a successful SendAuth response carrying a chosen code. After each action the tests poll the
 * screen's text views until the server's answer appears there. The row and confirm helpers, which
 * click a positional row of content_view and the latest dialog's confirm button, are shared with
 * MineTest and SettingsTest.
 */
package cn.ralvovex.daaay.activitys.mine;

import static cn.ralvovex.daaay.activitys.add.PickerTest.text;
import static cn.ralvovex.daaay.dialog.LoginTest.enterCode;
import static cn.ralvovex.daaay.dialog.LoginTest.enterPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.ralvovex.daaay.AppTest;
import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.MainActivity;
import cn.ralvovex.daaay.dialog.LoginDialog;
import cn.ralvovex.daaay.entity.instance.UserInfoInstance;
import cn.ralvovex.daaay.utils.UserStatusUtil;
import cn.ralvovex.daaay.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class AccountTest extends AppTest {

    /**
     * Rows are found by child position in content_view, so the index depends on the layout's
     * order.
     */
    public static void row(Activity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.content_view)).getChildAt(index).performClick();
    }

    public static void confirm() {
        // The latest dialog must contain a confirm_btn, otherwise findViewById returns null and
        // the click fails.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
    }

    /** Account settings, from Me, for a user signed in with phone. */
    AccountSettingActivity openAccount(String phone) {
        MainActivity main = startHome();
        signIn(phone);
        // As on a fresh start, nothing of an earlier user is cached.
        boolean[] fresh = {false};
        // The callback only flips the flag; it is the fetch itself that matters here, not the info
        // it returns.
        UserInfoInstance.getInstance().getUserInfo(info -> fresh[0] = true, true);
        waitFor(() -> fresh[0]);
        main.findViewById(R.id.menu3).performClick();
        MineActivity mine = next(main, MineActivity.class);
        row(mine, 1);
        return next(mine, AccountSettingActivity.class);
    }

    static void wechatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        // The activity is only created, not resumed; calling onResp directly stands in for
        // WeChat's answer.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
    }

    @Test
    public void thePhoneIsChangedWithAnSmsCode() {
        AccountSettingActivity account = openAccount("13500000001");
        // The phone text fills in asynchronously, so its expected value also shows the screen has
        // loaded.
        waitFor(() -> text(account, R.id.phone_text).equals("13500000001"));
        row(account, 0);
        // Row 0 first asks for confirmation; confirming it opens the login dialog reused for the
        // new number.
        confirm();
        Dialog change = ShadowDialog.getLatestDialog();
        assertTrue(change instanceof LoginDialog);
        enterPhone(change, "13500000009");
        // The server records the code it sends, and the test types that same code.
        waitFor(() -> server.smsCode("13500000009") != null);
        enterCode(change, server.smsCode("13500000009"));
        waitFor(() -> text(account, R.id.phone_text).equals("13500000009"));
        // A successful change must dismiss the dialog as well as update the screen.
        assertFalse(change.isShowing());
    }

    @Test
    public void wechatIsBoundThenUnbound() {
        AccountSettingActivity account = openAccount("13500000002");
        waitFor(() -> text(account, R.id.phone_text).equals("13500000002"));
        // On an unbound account, row 1 starts binding, and the simulated reply's code becomes the
        // shown WeChat name.
        row(account, 1);
        wechatAnswers("wx-bind-1");
        waitFor(() -> text(account, R.id.wechat_text).equals("wx-bind-1"));
        // On a bound account, the same row asks for confirmation to unbind, and the text returns
        // to the account_bind label.
        row(account, 1);
        confirm();
        waitFor(() -> text(account, R.id.wechat_text).equals(account.getString(R.string.account_bind)));
    }

    @Test
    public void loggingOutClearsTheLoginAndClosesTheScreen() {
        AccountSettingActivity account = openAccount("13500000003");
        // Row 4 logs out without a confirmation dialog, and the screen must close itself.
        row(account, 4);
        waitFor(account::isFinishing);
        assertFalse(UserStatusUtil.getInstance().isLogin());
        assertFalse(UserStatusUtil.getInstance().isVip());
    }

    @Test
    public void deletingTheAccountSignsOutAndClosesTheAccountScreens() {
        AccountSettingActivity account = openAccount("13500000004");
        // Binding WeChat first means the deletion is checked on an account that has a WeChat link.
        row(account, 1);
        wechatAnswers("wx-otter-51");
        waitFor(() -> text(account, R.id.wechat_text).equals("wx-otter-51"));
        row(account, 2);
        AccountMoreActivity more = next(account, AccountMoreActivity.class);
        row(more, 0);
        WriteOffActivity writeOff = next(more, WriteOffActivity.class);
        writeOff.findViewById(R.id.next_btn).performClick();
        // Deleting must close all three account screens, not only the one that did it.
        waitFor(() -> writeOff.isFinishing() && more.isFinishing() && account.isFinishing());
        assertFalse(UserStatusUtil.getInstance().isLogin());
        // The account is gone: signing in again with its phone starts a new one, with no WeChat.
        signIn("13500000004");
        assertTrue(UserStatusUtil.getInstance().isLogin());
        UserInfoInstance.UserInfo[] info = {null};
        UserInfoInstance.getInstance().getUserInfo(userInfo -> info[0] = userInfo);
        waitFor(() -> info[0] != null);
        assertEquals("13500000004", info[0].getPhone());
        // A missing WeChat link on the same phone shows that the server created a new account
        // instead of restoring the old one.
        assertNull(info[0].getWechat());
    }
}
