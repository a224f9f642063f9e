package cn.ralvovex.daaay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import cn.ralvovex.daaay.activitys.MainActivity;
import cn.ralvovex.daaay.entity.dto.EventDto;
import cn.ralvovex.daaay.entity.dto.TypeDto;
import cn.ralvovex.daaay.entity.instance.EventInstance;
import cn.ralvovex.daaay.utils.EventUtil;
import cn.ralvovex.daaay.utils.SMSLoginUtil;
import cn.ralvovex.daaay.utils.TypeUtil;
import cn.ralvovex.daaay.utils.UserStatusUtil;
import stubserver.StubServer;

/** Runs the app in Robolectric against the stub server on the port that server_url names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() throws IOException {
        server = new StubServer(StubServer.DEFAULT_PORT);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until condition holds: HTTP replies arrive from background threads. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 10000);
    }

    public static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the home screen; on a first start, agrees to the privacy dialog and waits for the device login. */
    public static MainActivity startHome() {
        // The server is new to this test: the app logs in again before it is used.
        UserStatusUtil.getInstance().setDeviceLogin(false);
        UserStatusUtil.getInstance().setLogin(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dialog_ok) != null) {
            dialog.findViewById(R.id.dialog_ok).performClick();
        }
        waitFor(() -> UserStatusUtil.getInstance().isDeviceLogin());
        return main;
    }

    /** Signs in with an SMS code, through the app's own calls. */
    public void signIn(String phone) {
        boolean[] done = {false};
        SMSLoginUtil.getInstance().setPhone(phone).sendSms(() -> done[0] = true);
        waitFor(() -> done[0]);
        SMSLoginUtil.getInstance().setCode(server.smsCode(phone)).login(isVip -> done[0] = false);
        waitFor(() -> !done[0]);
    }

    /** Adds an event through EventUtil; styleId and typeId may be null. */
    public static void addEvent(String title, String goalDate, Long styleId, Long typeId) {
        EventDto bean = EventInstance.getInstance().setNewBean();
        bean.setTitle(title);
        bean.setGoalDate(goalDate);
        bean.setStyleId(styleId);
        bean.setTypeId(typeId);
        boolean[] done = {false};
        EventUtil.getInstance().addOrEdit(() -> done[0] = true);
        waitFor(() -> done[0]);
    }

    /** Adds a category through TypeUtil and returns its id. */
    public static Long addCategory(String title) {
        TypeDto type = new TypeDto();
        type.setTitle(title);
        TypeUtil.getInstance().setTypeDto(type).add(null);
        waitFor(() -> type.getId() != null);
        return type.getId();
    }

    /** Starts the activity that from asked for, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_info)).getText().toString();
    }

    /** Lays the view out at width x height, as its window would. */
    public static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }
}
