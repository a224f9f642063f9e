/*
 * Consent dialog whose body text holds two tappable labels that open the user-agreement and
 * privacy-agreement screens. onCreate builds that text through addClickPart and routes both
 * buttons to onClick. Refusing ends the process, and accepting reports code 1 to mCallback.
 */
package cn.ralvovex.daaay.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.mine.setting.PrivacyAgreementActivity;
import cn.ralvovex.daaay.activitys.mine.setting.UserAgreementActivity;
import cn.ralvovex.daaay.enums.WebUrlEnums;

import com.xuexiang.xui.utils.ResUtils;

/**
 * 隐私政策弹窗
 */

public class PrivacyPolicyDialog extends BaseDialog {

    public PrivacyPolicyDialog(Context context) {
        super(context, R.layout.dialog_privacy_policy);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside cannot close it, so the user has to choose one of the two buttons.
        setCanceledOnTouchOutside(false);

        Log.d("addClickPart","addClickPart: ");

        TextView dialogContentText = findViewById(R.id.dialog_content);
        dialogContentText.setMovementMethod(LinkMovementMethod.getInstance());      //开始响应点击事件

        dialogContentText.setHighlightColor(Color.TRANSPARENT);   //设置点击后的颜色

        // BufferType.SPANNABLE keeps the ClickableSpans, so LinkMovementMethod can route taps on
        // the labels to them.
        dialogContentText.setText(addClickPart(R.string.privacy_policy_dialog_content), TextView.BufferType.SPANNABLE);


        TextView closeDialogBtn = findViewById(R.id.dialog_cancel);
        closeDialogBtn.setOnClickListener(this);

        TextView dialogOkBtn = findViewById(R.id.dialog_ok);
        dialogOkBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //默认点击逻辑是关掉Dialog
        dismiss();
        // dismiss runs before either branch, so the dialog closes even when the process then
        // exits. The OK branch calls mCallback without a null check, so the caller must set it
        // before showing the dialog.
        if(v.getId() == R.id.dialog_cancel){
            //用户点击拒绝退出程序
            System.exit(0);
        }else if(v.getId() == R.id.dialog_ok){
            //用户同意，回调父组件方法
            mCallback.onDialogCallBack(1,null);
        }
    }

    /**
     * Each label is found with indexOf, so only its first occurrence becomes a link, and a label
     * missing from the text adds no span. Example: a 6-character label at index 10 gets a span
     * from 10 up to 16, exclusive.
     */
    private SpannableStringBuilder addClickPart(int resId) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String allString = ResUtils.getString(resId);
        String agreementLabel = ResUtils.getString(WebUrlEnums.URL1.getStrId());
        String policyLabel = ResUtils.getString(WebUrlEnums.URL2.getStrId());

        spannableStringBuilder.append(allString);

        if (allString.contains(agreementLabel)) {
            int start = allString.indexOf(agreementLabel);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    mContext.startActivity(new Intent(mContext, UserAgreementActivity.class));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Keeps the default link styling, then overrides the colour and removes the
                    // underline.
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(mContext, R.color.text_blue));//字体颜色
                    ds.setUnderlineText(false);//去除下划线
                }
            }, start, agreementLabel.length() + start, 0);
        }

        if (allString.contains(policyLabel)) {
            int start = allString.indexOf(policyLabel);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    mContext.startActivity(new Intent(mContext, PrivacyAgreementActivity.class));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(mContext, R.color.text_blue));//字体颜色
                    ds.setUnderlineText(false);//去除下划线
                }
            }, start, policyLabel.length() + start, 0);
        }

        return spannableStringBuilder;
    }
}
