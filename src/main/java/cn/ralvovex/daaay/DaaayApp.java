/*
 * Sets up app-wide state when the process starts: it stores the application context in a static
 * field, initializes image-loading and utility libraries, applies a language, and registers a
 * foreground/background listener. Each time the app goes to the background, the listener
 * broadcasts an auto-update action to the middle and small widget providers. Push, analytics,
 * WeChat and Weibo setup runs only once the privacy-agreement flag is set; otherwise it waits for
 * a later call to onAfterAgreementAgreed. The language is applied again after every configuration
 * change.
 */
package cn.ralvovex.daaay;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import cn.ralvovex.daaay.alarm.MiddleAppWidgetAlarm;
import cn.ralvovex.daaay.alarm.SmallAppWidgetAlarm;
import cn.ralvovex.daaay.app_widget.MiddleWidgetProvider;
import cn.ralvovex.daaay.app_widget.SmallWidgetProvider;
import cn.ralvovex.daaay.utils.ForegroundCallbacks;
import cn.ralvovex.daaay.utils.LanguageUtil;
import cn.ralvovex.daaay.utils.PushHelper;
import cn.ralvovex.daaay.utils.SettingSPUtils;
import cn.ralvovex.daaay.utils.WeiboUtil;
import cn.ralvovex.daaay.utils.WxUtil;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.xuexiang.xutil.XUtil;

public class DaaayApp extends Application {

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // The static context must be set before init() and before any outside call to
        // onAfterAgreementAgreed, because every helper below reads mContext.
        mContext = getApplicationContext();
        init();
    }

    private void init() {

        Fresco.initialize(mContext);
        XUtil.init(mContext);
        initLanguage();

        ForegroundCallbacks.init(this).addListener(new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground() {
                Log.d("App", "前台");
            }

            @Override
            public void onBecameBackground() {
                Log.d("App", "后台");

                // Explicit component intents deliver each broadcast only to that one widget
                // provider, and the action tells it to refresh.
                Intent intent = new Intent(mContext, MiddleWidgetProvider.class);  //你要发送的组件
                intent.setAction(MiddleAppWidgetAlarm.ACTION_AUTO_UPDATE);

                sendBroadcast(intent);

                intent = new Intent(mContext, SmallWidgetProvider.class);  //你要发送的组件
                intent.setAction(SmallAppWidgetAlarm.ACTION_AUTO_UPDATE);

                sendBroadcast(intent);

            }
        });

        //如果已经同意了用户隐私协议就初始化引用
        if (SettingSPUtils.getInstance().isAgreePrivacy()) {
            // Without agreement the SDKs stay uninitialized until the consent flow calls
            // onAfterAgreementAgreed itself.
            onAfterAgreementAgreed();
        }
    }

    public static void onAfterAgreementAgreed() {
        initUmengSDK();
        XUtil.init(mContext);
        WxUtil.regToWx(mContext);
        WeiboUtil.regToWeibo(mContext);
    }

    private static void initUmengSDK() {
        UMConfigure.setLogEnabled(true);
        // preInit runs on the calling thread; the full init then runs on a new thread in the main
        // process and inline in any other process.
        PushHelper.preInit(mContext);

        if (UMUtils.isMainProgress(mContext)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushHelper.init(mContext);
                }
            }).start();
        } else {
            PushHelper.init(mContext);
        }

    }


    private void initLanguage() {

        SettingSPUtils settings = SettingSPUtils.getInstance();
        String language = settings.getMemberLanguageChoseCache();

        // A null cache means the user never chose a language, so the device country decides: "CN"
        // gives "zh", and any other country (such as "US") gives "en".
        if (language == null) {
            String country = getResources().getConfiguration().locale.getCountry();
            Log.d("able", country);

            if (country.equals("CN")) {
                language = "zh";
            } else {
                language = "en";
            }
        }
        Log.d("language", language);
        // The chosen code is cached as the current language before being applied to the app's
        // resources.
        settings.setApplicationLanguageNowCache(language);
        LanguageUtil.initAppLanguage(mContext, language);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The cached user choice still wins over the new configuration's locale, because
        // initLanguage checks it first.
        initLanguage();
    }
}
