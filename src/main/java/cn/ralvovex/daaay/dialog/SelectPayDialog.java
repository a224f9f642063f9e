/*
 * Payment-method picker with one Alipay button. A tap checks that some app can open the alipays
 * URI scheme; if so, it reports code 1 to mCallback and closes, otherwise it shows the alipay_tip
 * toast.
 */
package cn.ralvovex.daaay.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.utils.ToastUtil;

import com.xuexiang.xui.utils.ResUtils;

/**
 * 选择支付方式
 */
public class SelectPayDialog extends BaseDialog{

    private View mBtnAlipay;

    public SelectPayDialog(Context context) {
        super(context, R.layout.dialog_select_pay);

        mBtnAlipay = findViewById(R.id.btn_alipay);
        mBtnAlipay.setOnClickListener(this);

        mCloseView = findViewById(R.id.close_view);
        mCloseView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // super.onClick runs for every click, including the close view. The Alipay branch
        // dismisses only when a callback is set, so without one the dialog stays open.
        super.onClick(v);
        if (v == mBtnAlipay) {
            //判断是否安装了支付宝
            if(checkAliPayInstalled()){
                if(mCallback != null){
                    mCallback.onDialogCallBack(1,null);
                    dismiss();
                }
            }else{
                ToastUtil.toast(ResUtils.getString(R.string.alipay_tip));
            }
        }
    }
    private boolean checkAliPayInstalled() {

        // Asks the package manager whether any activity handles ACTION_VIEW for this URI; a
        // non-null component counts as installed.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(mContext.getPackageManager());
        return componentName != null;
    }


}
