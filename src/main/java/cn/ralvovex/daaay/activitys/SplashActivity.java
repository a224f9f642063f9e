/*
 * Shows the splash layout fading from 20% to full opacity over 500 ms, then after 1000 ms opens
 * MainActivity and finishes itself. A delayed message on the main-looper handler drives that
 * handoff.
 */
package cn.ralvovex.daaay.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.base.BaseActivity;

public class SplashActivity extends BaseActivity {
    private static final int DEFAULT_SPLASH_DURATION_MILLIS = 1000;
    private static final int DEFAULT_ANIMATION_DURATION_MILLIS = 500;
    LinearLayout mADLayout;

    // handler
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Any message, whatever its what value, triggers the move to the main screen.
            goApplicationPage();
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the delay is over opens no main screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // *****************************************************************
    // Private Methods
    // *****************************************************************

    private void initView() {
        mADLayout = findViewById(R.id.splash_ad_layout);
        // Starting at 0.2 alpha keeps the layout dim until the animation's first frame, whose
        // start value matches it.
        mADLayout.setAlpha(0.2f);
        startSplashAnim(new AlphaAnimation(0.2f, 1.0f));
        // The 1000 ms delay outlasts the 500 ms fade, so the fade completes before the switch.
        handler.sendEmptyMessageDelayed(0, DEFAULT_SPLASH_DURATION_MILLIS);
    }

    /**
     * 开屏页动画
     */
    private void startSplashAnim(Animation animation) {
        animation.setDuration(DEFAULT_ANIMATION_DURATION_MILLIS);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The animation's own alpha multiplies the view's, so the view is back at full
                // alpha for the fade to end there.
                mADLayout.setAlpha(1f);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mADLayout.startAnimation(animation);
    }


    // *****************************************************************
    // Public Methods
    // *****************************************************************

    /**
     * 跳转到主页面
     */
    public void goApplicationPage() {
        // finish removes the splash from the back stack, so Back from the main screen does not
        // return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

}
