/*
 * Shows the privacy policy by loading a fixed web address into the base web-view screen, under the
 * privacy title.
 */
package cn.ralvovex.daaay.activitys.mine.setting;

import android.os.Bundle;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.base.BaseWebViewActivity;

import com.xuexiang.xui.utils.ResUtils;

/**
 * 隐私协议
 */
public class PrivacyAgreementActivity extends BaseWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavTitle(ResUtils.getString(R.string.extra_privacy_label));
        loadUrl("http://www.app-vendor.example/blog/privacy-policy");
    }

}
