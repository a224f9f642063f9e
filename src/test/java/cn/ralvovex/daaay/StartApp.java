package cn.ralvovex.daaay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.ralvovex.daaay.activitys.MainActivity;
import cn.ralvovex.daaay.activitys.SplashActivity;
import cn.ralvovex.daaay.utils.UserStatusUtil;

/**
 * The README's start command (not part of the test run): the stub server, then the app from its
 * launcher activity, printing what each screen shows: the splash, the privacy dialog, and home once
 * a user has signed in and added an event.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        print(privacy.getWindow().getDecorView());
        privacy.findViewById(R.id.dialog_ok).performClick();
        waitFor(() -> UserStatusUtil.getInstance().isDeviceLogin());
        // A user signs in and adds an event, through the app's own calls.
        signIn("13800000000");
        addEvent("New Year", "2027/1/1", 1L, null);
        main.refreshPageAndCountDownList();
        ListView list = main.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        print(main);
    }

    private static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        print(view, "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
