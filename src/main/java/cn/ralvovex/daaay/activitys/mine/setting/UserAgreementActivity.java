/*
 * Shows the user agreement: once the base web view activity is set up, it sets the title from
 * extra_user_label and loads a fixed agreement page URL.
 */
package cn.ralvovex.daaay.activitys.mine.setting;

import android.os.Bundle;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.base.BaseWebViewActivity;

import com.xuexiang.xui.utils.ResUtils;

public class UserAgreementActivity extends BaseWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavTitle(ResUtils.getString(R.string.extra_user_label));
        loadUrl("http://www.maker.example/blog/useragreement");
    }
}
