/*
 * A short-lived activity that passes each incoming intent to the shared WeChat API. The API calls
 * back onReq or onResp, and both of them finish the activity at once.
 */
package cn.ralvovex.daaay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.ralvovex.daaay.enums.WechatEnums;
import cn.ralvovex.daaay.utils.ToastUtil;
import cn.ralvovex.daaay.utils.WXLoginUtil;
import cn.ralvovex.daaay.utils.WxUtil;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's callback screen (the SDK finds it by this name): a granted auth request's code goes to
 * WXLoginUtil; a refusal shows why.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the intent and calls onReq or onResp on this activity. regToWx makes
        // sure the API exists even if nothing registered it earlier.
        WxUtil.regToWx(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent rather than the one the activity was
        // first started with.
        setIntent(intent);
        WxUtil.regToWx(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests that come from WeChat are not handled; the activity simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful auth response carries a code for WXLoginUtil.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WXLoginUtil.getInstance().onAuthCode(((SendAuth.Resp) resp).code);
        } else if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtil.toast(WechatEnums.getErrCodeBindMessage(resp.errCode));
        }
        // The activity closes on every path.
        finish();
    }
}
