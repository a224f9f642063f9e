/*
 * Switches the app between Chinese and English. The checkbox that is shown checked comes from the
 * cached language. A tap on a row saves the new language to two settings caches and applies it,
 * then restarts the app so every screen is rebuilt in that language. The restart is scheduled
 * through AlarmManager before the current process is killed.
 */
package cn.ralvovex.daaay.activitys.mine.setting;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.MainActivity;
import cn.ralvovex.daaay.activitys.base.SimpleActivity;
import cn.ralvovex.daaay.utils.LanguageUtil;
import cn.ralvovex.daaay.utils.SettingSPUtils;

import com.xuexiang.xui.utils.ResUtils;

/**
 * 语言
 */
public class LanguageActivity extends SimpleActivity implements View.OnClickListener {

    private String TAG = "LanguageActivity";
    private ViewGroup mContentView;

    private ImageView mImageChinese;
    private ImageView mImageEnglish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_setting);
        setNavTitle(ResUtils.getString(R.string.extra_language_label));

        mContentView = findViewById(R.id.content_view);
        mImageChinese = findViewById(R.id.image_chinese);
        mImageEnglish = findViewById(R.id.image_english);

        Log.d(TAG, "onCreate: " + SettingSPUtils.getInstance().getApplicationLanguageNowCache());
        // Only the value "zh" checks Chinese. Any other cached value, null included, checks
        // English.
        if ("zh".equals(SettingSPUtils.getInstance().getApplicationLanguageNowCache())) {
            mImageChinese.setBackgroundResource(R.mipmap.checkbox_selected_icon);
            mImageEnglish.setBackgroundResource(R.mipmap.checkbox_normal_icon);
        } else {
            mImageEnglish.setBackgroundResource(R.mipmap.checkbox_selected_icon);
            mImageChinese.setBackgroundResource(R.mipmap.checkbox_normal_icon);
        }

        // Each row's index becomes its tag, and onClick maps that tag to a language.
        for (int i = 0; i < mContentView.getChildCount(); i++) {
            View itemView = mContentView.getChildAt(i);
            itemView.setTag(i);
            itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The cast relies on every clickable child having been given an Integer tag in onCreate.
        int tag = (int) v.getTag();
        Log.d(TAG, "onClick tag:" + tag);
        // Starting at "zh" means any row past the second falls through the switch and selects
        // Chinese.
        String languageTag = "zh";
        SettingSPUtils util = SettingSPUtils.getInstance();
        switch (tag) {
            case 0: {
                mImageChinese.setBackgroundResource(R.mipmap.checkbox_selected_icon);
                mImageEnglish.setBackgroundResource(R.mipmap.checkbox_normal_icon);
                languageTag = "zh";
                break;
            }
            case 1: {
                mImageEnglish.setBackgroundResource(R.mipmap.checkbox_selected_icon);
                mImageChinese.setBackgroundResource(R.mipmap.checkbox_normal_icon);
                languageTag = "en";
                break;
            }
        }

        // Both caches are written before the restart, so the new process reads the new language.
        util.setApplicationLanguageNowCache(languageTag);
        util.setMemberLanguageChoseCache(languageTag);
        Log.d("languageTag", languageTag);
        // Applies the language to the application context right away, before the process is
        // killed.
        LanguageUtil.initAppLanguage(getApplicationContext(), languageTag);
        restartApplication();
    }

    /**
     * 重启应用
     */
    private void restartApplication() {
        //再次重启应用
        final Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // The new task flag is needed because the intent is fired later from outside any activity.
        // The REBOOT extra goes with it to MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("REBOOT", "reboot");
        // With FLAG_ONE_SHOT, the pending intent can be sent only once.
        final PendingIntent restartIntent = PendingIntent.getActivity(
                getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);

        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The RTC alarm fires about one second after the current wall-clock time. It is set before
        // the kill, because no code in this process runs after that.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
