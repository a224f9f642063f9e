/*
 * Shows a wait dialog after an Alipay payment returns, then queries the server's "checkVip"
 * endpoint two seconds later. Only a successful response whose data is the exact string "true"
 * marks the user as VIP and posts a PaySuccessEvent over EventBus. The activity finishes after
 * every outcome, including a failed request, which leaves the VIP status unchanged.
 */
package cn.ralvovex.daaay.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.ralvovex.daaay.dialog.WaitDialog;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.events.PaySuccessEvent;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;
import cn.ralvovex.daaay.utils.UserStatusUtil;

import org.greenrobot.eventbus.EventBus;

public class AliPayResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WaitDialog waitDialog=new WaitDialog(this);
        waitDialog.show();
        //延时2秒再查询
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Posting to the main looper runs checkVip on the UI thread 2000 ms after onCreate.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkVip();
            }
        }, 2000);
    }

    private void checkVip() {
        BrinTechHttpUtil.getAsync("checkVip",new BrinTechHttpUtil.ResultCallback<ResultBody<String>>(){

            //请求成功时回调
            @Override
            public void onSuccess(ResultBody<String> response) {
                // Both checks must pass: a successful response carrying "false" or null data still
                // closes the page without changing VIP status.
                if (response.isSuccess() && "true".equals(response.getData())) {
                    //更改会员状态
                    UserStatusUtil.getInstance().setVip(true);
                    onPaySuccess();
                }
                //关闭结果页面
                finish();
            }

            //请求失败时回调
            @Override
            public void onFailure(Exception e) {
                finish();
            }

        }, null);
    }


    private void onPaySuccess(){
        //通过eventbus 发送支付成功事件
        EventBus.getDefault().post(new PaySuccessEvent());
    }
}
