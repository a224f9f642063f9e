/*
 * Checks the rate prompt. The home controller is kept so that pause then resume reruns its resume
 * check after each add. No EvaluateDialog appears after one add, and one is showing after the
 * second. After that dialog is dismissed, another resume leaves it as the latest dialog, so no
 * second prompt is shown.
 */
package cn.ralvovex.daaay.activitys;

import static cn.ralvovex.daaay.activitys.HomeTest.day;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.ralvovex.daaay.AppTest;
import cn.ralvovex.daaay.dialog.EvaluateDialog;

/** On its own: the add count lives in the app's settings for the whole run. */
public class RatePromptTest extends AppTest {

    @Test
    public void theRatePromptShowsOnceAfterTheSecondAdd() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        startHome();
        signIn("13800000007");
        addEvent("One", day(1), null, null);
        home.pause().resume();
        assertFalse(ShadowDialog.getLatestDialog() instanceof EvaluateDialog);
        addEvent("Two", day(2), null, null);
        home.pause().resume();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof EvaluateDialog && rate.isShowing());
        rate.dismiss();
        home.pause().resume();
        assertSame(rate, ShadowDialog.getLatestDialog());
    }
}
