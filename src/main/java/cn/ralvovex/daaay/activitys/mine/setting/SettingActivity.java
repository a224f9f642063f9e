/*
 * Shows the settings menu: each child row of the content view gets localized label text, is tagged
 * with its child index and sends clicks to onClick, which opens the screen for that index. During
 * creation, when UserStatusUtil reports the device as not logged in, the Umeng push registration
 * id is posted to the auto-login endpoint and any returned login data is stored in UserStatusUtil.
 */
package cn.ralvovex.daaay.activitys.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.base.SimpleActivity;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.dto.LoginBackDto;
import cn.ralvovex.daaay.entity.param.LoginDto;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;
import cn.ralvovex.daaay.utils.ToastUtil;
import cn.ralvovex.daaay.utils.UserStatusUtil;

import com.umeng.message.PushAgent;
import com.xuexiang.xui.utils.ResUtils;

// 设置主页
public class SettingActivity extends SimpleActivity implements View.OnClickListener {

    private String TAG="SettingActivity";

    // 内容视图
    private ViewGroup mContentView;

    // 语言状态文字
    private TextView mLanguageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setNavTitle(ResUtils.getString(R.string.extra));

        // 查找视图
        mContentView = findViewById(R.id.content_view);
        // Labels are looked up inside mContentView, so each id must exist within that container's
        // subtree; a missing one would give null and the setText calls below would throw.
        TextView languageLabel = mContentView.findViewById(R.id.language_label);
        TextView componentLabel = mContentView.findViewById(R.id.compontent_label);
        TextView aboutLabel = mContentView.findViewById(R.id.about_us_label);
        TextView feedbackLabel = mContentView.findViewById(R.id.feedback_label);
        TextView userLabel = mContentView.findViewById(R.id.user_label);
        TextView privacyLabel = mContentView.findViewById(R.id.privacy_label);

        // 设置国际化
        languageLabel.setText(ResUtils.getString(R.string.extra_language_label));
        componentLabel.setText(ResUtils.getString(R.string.extra_compontent_label));
        aboutLabel.setText(ResUtils.getString(R.string.extra_about_label));
        feedbackLabel.setText(ResUtils.getString(R.string.extra_feedback_label));
        userLabel.setText(ResUtils.getString(R.string.extra_user_label));
        privacyLabel.setText(ResUtils.getString(R.string.extra_privacy_label));

        // 注册点击事件
        for (int i = 0; i < mContentView.getChildCount(); i++) {
            // The tag is the row's position among mContentView's children, and onClick maps these
            // positions to screens, so reordering or inserting rows in the layout changes which
            // screen each row opens.
            View item = mContentView.getChildAt(i);
            // 标记
            item.setTag(i);
            item.setOnClickListener(this);
        }

        // 获取当前语言文字
        mLanguageView = mContentView.getChildAt(0).findViewById(R.id.now_language);
        // The language text is searched for inside child 0, the same row whose tag 0 opens
        // LanguageActivity; it is filled with a fixed resource string, not with the language
        // actually in use.
        Log.d("mLanguageView",""+mLanguageView);
        mLanguageView.setText(ResUtils.getString(R.string.choose_language));

        // 设备未登录时用推送注册ID自动登录
        Log.d("serStatusUtil.getInstance()",""+UserStatusUtil.getInstance().isLogin());
        if(!UserStatusUtil.getInstance().isDeviceLogin()){
            // The push registration id serves as the login token sent to the server.
            PushAgent pushAgent = PushAgent.getInstance(this);
            // 获取
            String token = pushAgent.getRegistrationId();
            // 调用一次接口
            autoLogin(token);
        }
    }

    // 自动登录
    private void autoLogin(String token) {
        // Posts a LoginDto carrying the token; a successful result makes the LoginBackDto the
        // current login in the UserStatusUtil singleton, while a server-side failure or a request
        // exception only shows its message in a toast for 2 × 1000 = 2000 ms.
        BrinTechHttpUtil.postAsync("notcheck/autoLogin", new BrinTechHttpUtil.ResultCallback<ResultBody<LoginBackDto>>() {
            @Override
            public void onSuccess(ResultBody<LoginBackDto> result) {
                if (result.isSuccess()) {
                    LoginBackDto loginBackDto = result.getData();
                    UserStatusUtil.getInstance().setLoginBackDto(loginBackDto);
                } else {
                    ToastUtil.toast(result.getMessage(), 2*1000);
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.toast(e.getMessage(), 2*1000);
            }
        }, new LoginDto(token));
    }

    @Override
    public void onClick(View v) {
        // Every row wired in onCreate carries an Integer tag, so the cast holds for those views.
        Integer tag = (Integer) v.getTag();
        Log.d(TAG, "onClick tag:" + tag);

        // Only indexes 0, 3, 4, 5 and 6 open a screen; any other index reaches default and does
        // nothing.
        switch (tag) {
            // 0多语言
            case 0:
                Intent intentLan = new Intent(SettingActivity.this, LanguageActivity.class);
                startActivity(intentLan);
                break;
            // 3关于
            case 3:
                Intent intentAbout= new Intent(SettingActivity.this, AboutActivity.class);
                startActivity(intentAbout);
                break;
            // 4意见
            case 4:
                Intent intentFeedback= new Intent(SettingActivity.this, FeedbackActivity.class);
                startActivity(intentFeedback);
                break;
            case 5:
                Intent intentUser= new Intent(SettingActivity.this, UserAgreementActivity.class);
                startActivity(intentUser);
                break;
            case 6:
                Intent intentPrivacy= new Intent(SettingActivity.this, PrivacyAgreementActivity.class);
                startActivity(intentPrivacy);
                break;
            default:
                break;
        }
    }
}
