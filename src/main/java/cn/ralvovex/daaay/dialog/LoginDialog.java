/*
 * Two-step login card that first collects a phone number and then a verification code, swapping
 * between two layouts inside one dialog. Each page switch calls setContentView and then bindView,
 * which finds every view again and rewires the listeners, because the previous views are gone.
 * User actions reach the parent through mCallback as numeric codes: 1 with the phone number, 2
 * with the entered code, 10 to ask for a resend and 3 for WeChat login. A java.util.Timer drives a
 * 60-second resend countdown on the code page. Its ticks run off the main thread and are posted
 * back through the owning Activity.
 */
package cn.ralvovex.daaay.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.mine.setting.PrivacyAgreementActivity;
import cn.ralvovex.daaay.activitys.mine.setting.UserAgreementActivity;
import cn.ralvovex.daaay.entity.instance.UserInfoInstance;
import cn.ralvovex.daaay.utils.DensityUtil;
import cn.ralvovex.daaay.utils.SettingSPUtils;
import cn.ralvovex.daaay.utils.ToastUtil;
import cn.ralvovex.daaay.widget.VerificationCodeView;

import com.xuexiang.xui.utils.ResUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @description: 登录卡片dialog
 */
public class LoginDialog extends BaseDialog implements VerificationCodeView.IVerificationCodeView {


    /**
     * The agreement checkbox and its two link labels exist only in the phone layout, so bindView
     * looks them up only on PHONE_PAGE.
     */
    ImageView agreementIcon;
    TextView agreementText1,agreementText2;
    private EditText mPhoneEditText;//输入框
    private View mNextBtn;//按钮
    private View mSendCodeBtn;//发送短信按钮
    private TextView mTitleText;//标题
    private TextView mSubTitleText;//副标题
    private TextView mSendCodeBtnText;
    private View mContentView;//卡片内容视图
    private VerificationCodeView mCodeInputView;//验证码输入框
    private View mOtherLoginView;//其他登录方式
    private View mWxLoginBtn;

    /**
     * Tells bindView which layout is current, so it must be set before bindView runs, as the
     * constructor and both page-switch methods do.
     */
    private LoginDialogPageType mPageType;

    private Timer mTimer;//定时器
    /**
     * Countdown in seconds. The value 60 doubles as the idle state, in which the resend button
     * looks clickable and case 3 may call back; a tick that reaches 0 resets it to 60.
     */
    private int mSecond = 60;
    /**
     * As a field it survives page switches, so a tick made before moving to the code page still
     * holds after showPhonePage.
     */
    private boolean isAgree = false;

    public enum LoginDialogPageType{
        PHONE_PAGE,CODE_PAGE
    }

    public enum LoginDialogShowType{
        LOGIN,CHANGE_PHONE
    }

    /**
     * Fixed for the dialog's lifetime; CHANGE_PHONE shrinks the card, hides the other login
     * options and retitles the phone page.
     */
    private LoginDialogShowType mType;


    /**
     * The BaseDialog constructor is given dialog_login, so the page type starts as PHONE_PAGE
     * before bindView reads that layout.
     */
    public LoginDialog(Context context,LoginDialogShowType type) {
        super(context, R.layout.dialog_login);
        mPageType = LoginDialogPageType.PHONE_PAGE;
        mType = type;
        bindView();
    }

    public void showPhonePage(){
        // Stops a running countdown but leaves mSecond unchanged, so a later showCodePage
        // continues from that value instead of 60.
        stopTimer();
        mPageType = LoginDialogPageType.PHONE_PAGE;
        setContentView(R.layout.dialog_login);
        bindView();
    }

    public void showCodePage(){
        mPageType = LoginDialogPageType.CODE_PAGE;
        setContentView(R.layout.dialog_login_code);
        bindView();
        // The timer starts after bindView, so the first tick, one second later, updates the views
        // of the new layout.
        startTimer();
    }

    private void bindView() {
        // close_btn is used without a null check, so both layouts need it; the other lookups may
        // return null when the current layout lacks that view.
        mCloseView = findViewById(R.id.close_btn);
        mCloseView.setOnClickListener(this);
        mNextBtn = findViewById(R.id.next_btn);
        mSendCodeBtn = findViewById(R.id.send_code_btn);
        mSendCodeBtnText = findViewById(R.id.send_code_btn_text);
        mPhoneEditText = findViewById(R.id.phone_text_input);
        mCodeInputView = findViewById(R.id.code_text_input);
        mContentView = findViewById(R.id.content_view);
        mOtherLoginView = findViewById(R.id.other_login_view);
        mTitleText = findViewById(R.id.title_text);
        mSubTitleText = findViewById(R.id.subtitle_text);
        mWxLoginBtn = findViewById(R.id.wechat_text);

        if(mPageType == LoginDialogPageType.PHONE_PAGE) {
            View agreementView = findViewById(R.id.agreement_view);
            agreementIcon = findViewById(R.id.agreement_icon);
            agreementText1 = findViewById(R.id.agreement_text1);
            agreementText2 = findViewById(R.id.agreement_text2);
            agreementIcon.setOnClickListener(v -> {
                isAgree = !isAgree;
                agreementIcon.setImageResource(isAgree ? R.drawable.checkbox_selected_icon : R.drawable.checkbox_normal_icon);
            });
            agreementText1.setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, UserAgreementActivity.class));
            });
            agreementText2.setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, PrivacyAgreementActivity.class));
            });
            // The agreement row is shown only when the cached language is "zh"; any other value
            // hides it and counts as agreed.
            int language = "zh".equals(SettingSPUtils.getInstance().getApplicationLanguageNowCache()) ? 1 : 2;
            agreementView.setVisibility(language == 1 ? View.VISIBLE : View.GONE);
            // Without the row there is nothing to tick, so nothing holds the phone step back.
            isAgree = isAgree || language != 1;
        }


        // These checks are needed because each of these views exists in only one of the two
        // layouts.
        if(mNextBtn != null){
            mNextBtn.setOnClickListener(this);
        }
        if(mSendCodeBtn != null){
            mSendCodeBtn.setOnClickListener(this);
        }
        if(mWxLoginBtn != null){
            mWxLoginBtn.setOnClickListener(this);
        }
        if(mCodeInputView != null){
            mCodeInputView.setDelegate(this);
        }

        if(mPageType == LoginDialogPageType.PHONE_PAGE){
            TextView nextBtnText = findViewById(R.id.next_btn_text);
            mTitleText.setText(ResUtils.getString(R.string.login));
            mSubTitleText.setText(ResUtils.getString(R.string.login_phone));
            mPhoneEditText.setHint(ResUtils.getString(R.string.login_phone_hint));
            nextBtnText.setText(ResUtils.getString(R.string.login_next));
            TextView wxText = findViewById(R.id.login_wechat_text);
            wxText.setText(ResUtils.getString(R.string.login_wechat));

            if(mType == LoginDialogShowType.CHANGE_PHONE){
                // The cast requires content_view to sit directly inside a LinearLayout; the 300dp
                // height is converted to pixels for the screen density.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
                params.height = DensityUtil.dip2px(getContext(), 300);
                mContentView.setLayoutParams(params);
                mOtherLoginView.setVisibility(View.GONE);
                mTitleText.setText(ResUtils.getString(R.string.account_change_phone));
                mSubTitleText.setText("");
                // Runs when the user info arrives; if no phone is stored, the title changes from
                // change-phone to bind-phone.
                UserInfoInstance.getInstance().getUserInfo(userInfo->{
                    if(userInfo.getPhone() == null){
                        mTitleText.setText(ResUtils.getString(R.string.account_bind_phone));
                    }
                });
            }
        }else if(mPageType == LoginDialogPageType.CODE_PAGE){
            mTitleText.setText(ResUtils.getString(R.string.login_verify));
            mSubTitleText.setText(ResUtils.getString(R.string.login_verify_hint));
            mSendCodeBtnText.setText(ResUtils.getString(R.string.login_verify_resend));
        }
    }

    private void updateTime(){
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Runs on the UI thread because the Timer thread may not touch views, so mContext
                // must be an Activity or the cast fails. Starting from 60, the first tick shows
                // 59, and the sixtieth tick reaches 0, resets to 60 and stops the timer.
                mSecond--;
                if(mSecond <= 0){
                    mSecond = 60;
                    stopTimer();
                }

                updateSendCodeBtn(mSecond);
            }
        });

    }

    /**
     * Draws the button from mSecond, not from the argument: at 60 it uses the active colour and
     * plain label, otherwise the dimmed style with the seconds appended, such as the label
     * followed by (42). It does nothing when the current layout lacks the button.
     */
    private void updateSendCodeBtn(int ms){
        Resources res = mContext.getResources();
        if(mSendCodeBtnText != null && mSendCodeBtn != null){
            String text = ResUtils.getString(R.string.login_verify_resend);
            if(mSecond == 60){
                //可点击状态
                mSendCodeBtnText.setTextColor(res.getColor(R.color.colorBlack34));
                mSendCodeBtn.setBackgroundResource(R.drawable.shape_goods_item_bg_selected);
            }else{
                //不可点击状态
                mSendCodeBtnText.setTextColor(res.getColor(R.color.colorBlack34Alpha30));
                mSendCodeBtn.setBackgroundResource(R.drawable.shape_rect_button_white_bg);
                text = text + "(" + mSecond + ")";
            }
            mSendCodeBtnText.setText(text);
        }

    }

    private void startTimer(){
        //避免重复启动时遗留旧定时器
        stopTimer();
        mTimer = new Timer();
        // The first tick comes after one second, then one every second, on the Timer's own
        // background thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                updateTime();
            }
        },1000,1000);
    }

    private void stopTimer(){
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onInputComplete(String code) {
        if(mCallback != null){
            //验证完成，返回验证码
            mCallback.onDialogCallBack(2,code);
        }
    }

    @Override
    public void onClick(View v) {

        // Dispatch goes by the view's tag, which must be a numeric string or parseInt throws; the
        // case comments give what each number means.
        final int clickTag = Integer.parseInt((String)v.getTag());
        Log.d("clickTag",""+clickTag);
        switch (clickTag){
            case 0:
                //点击关闭按钮
                if(mType == LoginDialogShowType.CHANGE_PHONE){
                    dismiss();
                }else{
                    dismiss();
                }
                break;
            case 1:
                //获取验证码
                //如果没有同意协议
                if(!isAgree){
                    ToastUtil.toast("请先同意协议");
                    return;
                }
                //回调给父组件
                if(mCallback != null){
                    // The raw text is passed without a format check; nothing here calls
                    // showCodePage, so moving to the code page is left to the parent.
                    mCallback.onDialogCallBack(1,mPhoneEditText.getText().toString());
                }
                break;
            case 2:
                //重新获取手机
                showPhonePage();
                break;
            case 3:
                //重新发送短信，回调给父组件
                if(mCallback != null && mSecond == 60){
                    mCallback.onDialogCallBack(10,null);
                }
                startTimer();
                break;
            case 4:
                //微信登录
                if(mCallback != null){
                    mCallback.onDialogCallBack(3,"");
                }
                break;
        }
    }

    /**
     * Stopping here keeps Timer ticks from posting UI updates once the dialog has been closed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        //关闭时停止定时器
        stopTimer();
    }
}
