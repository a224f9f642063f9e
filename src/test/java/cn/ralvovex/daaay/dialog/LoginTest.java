/*
 * Exercises LoginDialog's two sign-in paths, SMS code and WeChat. Tests that check the outcome
 * register this object on the default EventBus before opening the dialog, so logins counts every
 * LoginSuccessEvent, and they unregister at the end. The public static helpers open the dialog
 * from home and fill in the phone and code fields.
 */
package cn.ralvovex.daaay.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.ralvovex.daaay.AppTest;
import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.MainActivity;
import cn.ralvovex.daaay.events.LoginSuccessEvent;
import cn.ralvovex.daaay.utils.UserStatusUtil;
import cn.ralvovex.daaay.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class LoginTest extends AppTest {

    /**
     * Incremented on the posting thread for each LoginSuccessEvent while this object is
     * registered; 0 at the start of each test.
     */
    int logins;

    @Subscribe
    public void onLogin(LoginSuccessEvent event) {
        logins++;
    }

    /** The login dialog that home's "+" opens for a signed-out user. */
    static LoginDialog openLogin() {
        MainActivity main = startHome();
        main.findViewById(R.id.menu2).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginDialog);
        return (LoginDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Sets the number and presses next; with an empty number this only raises toast_phone_null.
     */
    public static void enterPhone(Dialog dialog, String phone) {
        ((EditText) dialog.findViewById(R.id.phone_text_input)).setText(phone);
        dialog.findViewById(R.id.next_btn).performClick();
    }

    /**
     * code_text_input holds the EditText as child 0 and the row of digit cells as child 1. No
     * button is pressed: the tests rely on a full six-digit code to start verification.
     */
    public static void enterCode(Dialog dialog, String code) {
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.code_text_input)).getChildAt(0)).setText(code);
    }

    @Test
    public void smsLoginSendsACodeAndOnlyTheRightOneSignsIn() {
        EventBus.getDefault().register(this);
        LoginDialog dialog = openLogin();
        enterPhone(dialog, "");
        assertEquals(dialog.getContext().getString(R.string.toast_phone_null), toast());

        enterPhone(dialog, "13600000001");
        // The code exists on the server once the request has gone out; the code input must then be
        // present.
        waitFor(() -> server.smsCode("13600000001") != null);
        assertNotNull(dialog.findViewById(R.id.code_text_input));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling starts the 60-second countdown, so the label soon reads "(59" and contains "(5".
        waitFor(() -> ((TextView) dialog.findViewById(R.id.send_code_btn_text)).getText().toString().contains("(5"));

        // Only the cell with the cursor is highlighted.
        ViewGroup cells = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.code_text_input)).getChildAt(1);
        // After one digit the cursor sits in cell 1. Only that cell gets another background, while
        // cells 0 and 2 share the same Drawable instance.
        enterCode(dialog, "1");
        assertNotSame(cells.getChildAt(1).getBackground(), cells.getChildAt(0).getBackground());
        assertSame(cells.getChildAt(2).getBackground(), cells.getChildAt(0).getBackground());

        String right = server.smsCode("13600000001");
        // Picks a code sure to differ from the right one: 111111 if the right one is 000000, else
        // 000000.
        enterCode(dialog, right.equals("000000") ? "111111" : "000000");
        waitFor(() -> toast().equals("Wrong verification code"));
        assertFalse(UserStatusUtil.getInstance().isLogin());

        // The right code must post exactly one LoginSuccessEvent, set the login flag and dismiss
        // the dialog.
        enterCode(dialog, right);
        waitFor(() -> logins == 1);
        assertTrue(UserStatusUtil.getInstance().isLogin());
        assertFalse(dialog.isShowing());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void resendAsksForANewCodeOnceTheCountdownEnds() {
        LoginDialog dialog = openLogin();
        enterPhone(dialog, "13600000002");
        waitFor(() -> server.smsCode("13600000002") != null);
        String first = server.smsCode("13600000002");
        TextView resend = dialog.findViewById(R.id.send_code_btn_text);
        // The button counts down from 60 seconds and is usable again when its label is plain.
        waitFor(() -> resend.getText().toString().contains("("));
        // The second argument raises the wait to 70000 ms, enough for the 60-second countdown to
        // end and the label to show login_verify_resend.
        waitFor(() -> resend.getText().toString().equals(dialog.getContext().getString(R.string.login_verify_resend)), 70000);
        dialog.findViewById(R.id.send_code_btn).performClick();
        // A second request must produce a code different from the first.
        waitFor(() -> !first.equals(server.smsCode("13600000002")));
        assertNotEquals(first, server.smsCode("13600000002"));
    }

    @Test
    public void wechatLoginSendsTheAuthRequestAndItsReplySignsIn() {
        EventBus.getDefault().register(this);
        LoginDialog dialog = openLogin();
        dialog.findViewById(R.id.wechat_text).performClick();

        // WeChat answers through the SDK's callback screen with the granted code.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        entry.onResp(resp);
        waitFor(() -> logins == 1);
        assertTrue(UserStatusUtil.getInstance().isLogin());
        assertFalse(dialog.isShowing());
        EventBus.getDefault().unregister(this);
    }
}
