/*
 * Exercises the settings screen reached from row 6 of the Me screen: the about and agreement
 * pages, the language choice, and feedback with images. The language choice is checked in three
 * places: the stored setting, a string resource read back in the new language, and the restart
 * alarm, whose saved intent targets MainActivity with the REBOOT extra. Feedback goes through an
 * empty-content toast, a storage permission request answered by calling onRequestPermissionsResult
 * directly, an image-pick result and a double submit. After that the server must hold exactly one
 * feedback with two comma-separated images.
 */
package cn.ralvovex.daaay.activitys.mine;

import static cn.ralvovex.daaay.activitys.mine.AccountTest.confirm;
import static cn.ralvovex.daaay.activitys.mine.AccountTest.row;
import static cn.ralvovex.daaay.activitys.mine.MineTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import cn.ralvovex.daaay.AppTest;
import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.MainActivity;
import cn.ralvovex.daaay.activitys.mine.setting.AboutActivity;
import cn.ralvovex.daaay.activitys.mine.setting.FeedbackActivity;
import cn.ralvovex.daaay.activitys.mine.setting.LanguageActivity;
import cn.ralvovex.daaay.activitys.mine.setting.PrivacyAgreementActivity;
import cn.ralvovex.daaay.activitys.mine.setting.SettingActivity;
import cn.ralvovex.daaay.activitys.mine.setting.UserAgreementActivity;
import cn.ralvovex.daaay.utils.SettingSPUtils;

import com.alibaba.fastjson.JSONObject;
import com.xuexiang.xui.utils.ResUtils;

public class SettingsTest extends AppTest {

    SettingActivity openSettings(String phone) {
        MainActivity main = startHome();
        signIn(phone);
        main.findViewById(R.id.menu3).performClick();
        MineActivity mine = next(main, MineActivity.class);
        row(mine, 6);
        return next(mine, SettingActivity.class);
    }

    @Test
    public void aboutAndTheAgreementsShowTheirPages() {
        SettingActivity settings = openSettings("13300000001");
        row(settings, 3);
        AboutActivity about = next(settings, AboutActivity.class);
        // About loads its page as data, so page can read it.
        assertTrue(page(about.findViewById(R.id.webview)).contains("Countdown days"));
        row(settings, 5);
        UserAgreementActivity user = next(settings, UserAgreementActivity.class);
        // The agreements load by URL, so they are checked with getLastLoadedUrl, which page does
        // not read.
        assertTrue(shadowOf((android.webkit.WebView) user.findViewById(R.id.webview)).getLastLoadedUrl().contains("useragreement"));
        row(settings, 6);
        PrivacyAgreementActivity privacy = next(settings, PrivacyAgreementActivity.class);
        assertTrue(shadowOf((android.webkit.WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl().contains("privacy"));
    }

    @Test
    public void choosingChineseStoresItAppliesItAndRestartsHome() {
        SettingActivity settings = openSettings("13300000002");
        row(settings, 0);
        LanguageActivity language = next(settings, LanguageActivity.class);
        // Row 0 of the language list is the Chinese choice.
        row(language, 0);
        assertEquals("zh", SettingSPUtils.getInstance().getMemberLanguageChoseCache());
        // Reading a resource after the choice shows the new locale was applied, not only stored.
        assertEquals("设置", ResUtils.getString(R.string.extra));
        AlarmManager alarms = language.getSystemService(AlarmManager.class);
        // The restart is scheduled as an alarm, and the saved intent inside its pending intent is
        // the one checked.
        Intent restart = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("reboot", restart.getStringExtra("REBOOT"));
    }

    @Test
    public void feedbackIsSentWithItsImagesAfterThePermissionIsGranted() throws IOException, InterruptedException {
        SettingActivity settings = openSettings("13300000003");
        row(settings, 4);
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        feedback.findViewById(R.id.submit_btn).performClick();
        // Submitting with no content must toast this message and send nothing.
        assertEquals("内容不能为空", toast());

        feedback.findViewById(R.id.img_item1).performClick();
        // The slot's prompt is confirmed first; idling the looper then lets the permission request
        // run.
        confirm();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(feedback).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Granting in the shadow application as well makes later permission checks agree with the
        // result passed below.
        shadowOf(feedback.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        feedback.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once the permission is granted, the image picker is started.
        Intent picker = shadowOf(feedback).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File photo = File.createTempFile("feedback", ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // The first is camera-sized; its slot shows it reduced.
                Bitmap.createBitmap(i == 0 ? 4000 : 40, i == 0 ? 3000 : 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(photo.getPath());
        }
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        ImageView slot = feedback.findViewById(R.id.img_item1);
        // A width of at most 2000 means the large image was scaled down by at least half before
        // being shown.
        assertTrue(((BitmapDrawable) slot.getDrawable()).getBitmap().getWidth() <= 4000 / 2);

        ((EditText) feedback.findViewById(R.id.text_input)).setText("More styles, please");
        // A second tap while the first is sending sends nothing more.
        feedback.findViewById(R.id.submit_btn).performClick();
        feedback.findViewById(R.id.submit_btn).performClick();
        // The send finishes the screen when it completes.
        waitFor(feedback::isFinishing);
        // The pause gives any second request time to reach the server before the feedback is
        // counted.
        Thread.sleep(500);
        assertEquals(1, server.feedback().size());
        JSONObject sent = server.feedback().get(0);
        assertEquals("More styles, please", sent.getString("content"));
        // Both picked images must be uploaded and listed in contentImg, separated by commas.
        assertEquals(2, sent.getString("contentImg").split(",").length);
    }
}
