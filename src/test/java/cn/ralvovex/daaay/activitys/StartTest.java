/*
 * Tests the start-up path: the splash hands over to home after its delay, agreeing to the privacy
 * dialog logs the device in, and the splash broadcasts both widget updates when it goes to the
 * background.
 */
package cn.ralvovex.daaay.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.ralvovex.daaay.AppTest;
import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.dialog.PrivacyPolicyDialog;
import cn.ralvovex.daaay.utils.SettingSPUtils;
import cn.ralvovex.daaay.utils.UserStatusUtil;

import com.umeng.message.PushAgent;

public class StartTest extends AppTest {

    @Test
    public void splashOpensTheHomeScreenAfterOneSecond() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        // Advancing the main looper by 1000 ms runs the delayed handover; before that, no activity
        // has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // The fade has ended at full alpha.
        assertEquals(1f, splash.get().findViewById(R.id.splash_ad_layout).getAlpha(), 0f);
    }

    @Test
    public void agreeingToThePrivacyDialogLogsTheDeviceIn() {
        // With no earlier agreement stored, home shows the privacy dialog before anything else,
        // and the device is not logged in yet.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog);
        assertFalse(UserStatusUtil.getInstance().isDeviceLogin());

        dialog.findViewById(R.id.dialog_ok).performClick();
        waitFor(() -> UserStatusUtil.getInstance().isDeviceLogin());
        assertTrue(SettingSPUtils.getInstance().isAgreePrivacy());
        // Agreeing also leaves the push agent with a registration id.
        assertFalse(PushAgent.getInstance(main).getRegistrationId().isEmpty());
        // Device login is separate from user login; agreeing does not sign a user in.
        assertFalse(UserStatusUtil.getInstance().isLogin());
    }

    @Test
    public void goingToTheBackgroundAsksBothWidgetsToUpdate() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.pause().stop();
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(splash.get().getApplication()).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        // The comparison is exact, so the order (big widget first) and the absence of any other
        // broadcast are both checked.
        assertEquals(Arrays.asList("BIG_AUTO_UPDATE", "AUTO_UPDATE"), actions);
    }
}
