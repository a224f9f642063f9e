/*
 * Shows the account screen with rows for phone, WeChat, more settings and sign-out, each a direct
 * child of the content view tagged with its position. Rows first show the bind text and are then
 * filled from UserInfoInstance. After that first load, a data-change listener rewrites them
 * whenever user info changes, and every bind, unbind, rebind and sign-out here ends with a forced
 * getUserInfo refetch. Phone changes go through LoginDialog and SMSLoginUtil, WeChat through
 * WXLoginUtil with the api registered in onCreate, and sign-out through a logout request.
 * onDestroy unregisters from EventBus and clears the listener.
 */
package cn.ralvovex.daaay.activitys.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.base.SimpleActivity;
import cn.ralvovex.daaay.dialog.AffirmDialog;
import cn.ralvovex.daaay.dialog.BaseDialog;
import cn.ralvovex.daaay.dialog.LoginDialog;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.instance.UserInfoInstance;
import cn.ralvovex.daaay.events.DeleteAccountEvent;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;
import cn.ralvovex.daaay.utils.SMSLoginUtil;
import cn.ralvovex.daaay.utils.ToastUtil;
import cn.ralvovex.daaay.utils.UserStatusUtil;
import cn.ralvovex.daaay.utils.WXLoginUtil;
import cn.ralvovex.daaay.utils.WxUtil;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.xuexiang.xui.utils.ResUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能　: 账号信息综合页面
 */

public class AccountSettingActivity extends SimpleActivity implements View.OnClickListener{

    private ViewGroup mContentView;

    private String TAG = "AccountSettingActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        setNavTitle(ResUtils.getString(R.string.account));

        // Must run before any click can happen, because the WeChat branch hands this api to
        // WXLoginUtil.
        api = WxUtil.regToWx(this);

        mContentView = findViewById(R.id.content_view);
        //phone
        TextView phoneLabel = mContentView.findViewById(R.id.phone_label);
        TextView wechatLabel = mContentView.findViewById(R.id.wechat_label);
        TextView moreLabel = mContentView.findViewById(R.id.more_label);
        TextView logoutLabel = mContentView.findViewById(R.id.logout_label);

        mPhoneView = mContentView.findViewById(R.id.phone_text);
        mWechatView = mContentView.findViewById(R.id.wechat_text);

        //绑定label
        phoneLabel.setText(ResUtils.getString(R.string.account_phone));
        wechatLabel.setText(ResUtils.getString(R.string.account_wechat));
        moreLabel.setText(ResUtils.getString(R.string.account_more));
        logoutLabel.setText(ResUtils.getString(R.string.account_sign_out));
        //数据初始化
        mPhoneView.setText(ResUtils.getString(R.string.account_bind));
        mWechatView.setText(ResUtils.getString(R.string.account_bind));

        // Positions map to the switch in onClick: 0 phone, 1 WeChat, 2 more settings, 3 nothing, 4
        // sign-out, as long as the layout keeps that child order.
        for (int i = 0; i < mContentView.getChildCount(); i++) {
            View child = mContentView.getChildAt(i);
            //点击事件绑定
            child.setTag(i);
            child.setOnClickListener(this);
        }

        // The first load only overwrites non-null values. The change listener is installed inside
        // this callback, so it exists only after user info has arrived once.
        UserInfoInstance.getInstance().getUserInfo(userInfo -> {
            if (userInfo.getPhone() != null) {
                mPhoneView.setText(userInfo.getPhone());
            }

            if (userInfo.getWechat() != null) {
                mWechatView.setText(userInfo.getWechat());
            }

            // Unlike the first load, a null value here resets the row to the bind text, so a row
            // that is unbound later goes back to showing the bind prompt.
            UserInfoInstance.getInstance().setDataChangeListener((changedUserInfo) -> {
                if (changedUserInfo.getPhone() != null) {
                    mPhoneView.setText(changedUserInfo.getPhone());
                } else {
                    mPhoneView.setText(ResUtils.getString(R.string.account_bind));
                }

                if (changedUserInfo.getWechat() != null) {
                    mWechatView.setText(changedUserInfo.getWechat());
                } else {
                    mWechatView.setText(ResUtils.getString(R.string.account_bind));
                }
            });
        });

        EventBus.getDefault().register(this);
    }

    /**
     * Assigned in onCreate and written from the user-info callbacks and the change listener.
     */
    private TextView mPhoneView;
    private TextView mWechatView;
    @Override
    public void onClick(View v) {
        int index = (int) v.getTag();
        Log.d(TAG, "onClick tag:" + index);
        switch (index) {
            case 0: {
                // 手机号
                UserInfoInstance.getInstance().getUserInfo(userinfo -> {
                    // A phone counts as bound only when it is non-null and non-empty. In that case
                    // the user must confirm (callback type 1) before the change dialog opens.
                    if (userinfo.getPhone() != null && !"".equals(userinfo.getPhone())) {
                        AffirmDialog dialog = new AffirmDialog(AccountSettingActivity.this, ResUtils.getString(R.string.account_edit_phone_toast));
                        dialog.setCallBack(new BaseDialog.IDialogCallBack() {
                            @Override
                            public void onDialogCallBack(int type, Object data) {
                                if (type == 1) {
                                    showChangePhoneDialog();
                                    dialog.dismiss();
                                }
                            }
                        });
                        dialog.show();
                    } else {
                        showChangePhoneDialog();
                    }
                });

                break;
            }

            case 1: {
                // 微信
                UserInfoInstance.getInstance().getUserInfo(userInfo -> {
                    // Only null counts as not bound here, so a non-null WeChat value leads to the
                    // unbind confirmation.
                    if (userInfo.getWechat() != null) {
                        // 当前用户绑定了微信, 执行解绑操作
                        AffirmDialog wechatDialog = new AffirmDialog(AccountSettingActivity.this, ResUtils.getString(R.string.account_unbind_wechat_toast));
                        wechatDialog.setCallBack(new BaseDialog.IDialogCallBack() {
                            @Override
                            public void onDialogCallBack(int type, Object data) {
                                if (type == 1) {
                                    // The empty refetch callback leaves the view updates to the
                                    // data-change listener registered in onCreate.
                                    WXLoginUtil.getInstance().setApi(api).unbind(() -> {
                                        UserInfoInstance.getInstance().getUserInfo(userinfo -> { } , true);//重新拉取用户信息
                                    });



                                    // The dialog closes right after the unbind is started, without
                                    // waiting for its result.
                                    wechatDialog.dismiss();
                                }
                            }
                        });
                        wechatDialog.show();
                    } else {
                        // 还没有绑定, 发起绑定
                        WXLoginUtil.getInstance().setApi(api).bind(() -> {
                            UserInfoInstance.getInstance().getUserInfo(userinfo -> { } , true);
                        });
                    }
                });
                break;
            }

            case 2: {
                // account more
                Intent intent = new Intent(this, AccountMoreActivity.class);
                startActivity(intent);
                break;
            }

            // Index 3 and any unexpected tag fall to this empty branch; case 4 below is still
            // matched because case order does not affect matching.
            default:
            case 3: {
                break;
            }

            case 4: {
                // The callback runs only when the server reports success, so a failed sign-out
                // keeps this screen open.
                logout(() -> {
                    // 退出登录
                    UserInfoInstance.getInstance().getUserInfo(userinfo -> { } , true);
                    finish();
                });
            }
        }
    }

    /**
     * Posts to logout and, on a successful result, clears the login and VIP flags, shows a toast
     * and calls the callback. An unsuccessful result or a request error only shows the message in
     * a toast and never calls the callback. WXLoginUtil.ICallback is used here just as a
     * no-argument success hook.
     */
    private void logout(WXLoginUtil.ICallback callback) {
        String url = "logout";
        BrinTechHttpUtil.postAsync(url, new BrinTechHttpUtil.ResultCallback<ResultBody<String>>() {
            @Override
            public void onSuccess(ResultBody<String> result) {
                if (result.isSuccess()) {
                    UserStatusUtil.getInstance().setLogin(false);
                    UserStatusUtil.getInstance().setVip(false);
                    ToastUtil.toast(ResUtils.getString(R.string.toast_logout_success));
                    callback.onSuccess();
                } else {
                    ToastUtil.toast(result.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.toast(e.getMessage());
            }
        }, null);
    }

    IWXAPI api;

    /**
     * Drives a two-page LoginDialog through its callback types. Type 1 carries the new phone,
     * which is checked for null or empty, sent a code, and the dialog moves to the code page. Type
     * 10 resends the code. Type 2 carries the code and triggers the rebind. For example, type 1
     * with data "" only shows the empty-phone toast and leaves the dialog on the phone page.
     */
    final void showChangePhoneDialog() {
        LoginDialog dialog = new LoginDialog(AccountSettingActivity.this, LoginDialog.LoginDialogShowType.CHANGE_PHONE);
        dialog.setCallBack(new BaseDialog.IDialogCallBack() {
            @Override
            public void onDialogCallBack(int type, Object data) {
                if (type == 1) {// 手机号
                    if (data == null || "".equals(data)) {
                        ToastUtil.toast(ResUtils.getString(R.string.toast_phone_null));
                        return;
                    }

                    String phone = String.valueOf(data);

                    //获取短信验证码
                    Log.d(TAG, "发送验证码，手机号:" + data);
                    // The phone is stored in the shared SMSLoginUtil instance, which is what the
                    // type 10 resend and the later rebind use.
                    SMSLoginUtil.getInstance().setPhone(phone).sendSms(null);
                    dialog.showCodePage();
                } else if (type == 10) {
                    // Resends the code to the phone given on the first page.
                    SMSLoginUtil.getInstance().sendSms(null);
                } else if (type == 2) {// 验证码
                    Log.d(TAG, "修改手机号");
                    //修改手机号操作
                    String code = String.valueOf(data);
                    // The dialog stays open unless the rebind reports success, letting the user
                    // retry with another code.
                    SMSLoginUtil.getInstance().setCode(code).rebind(() -> {
                        UserInfoInstance.getInstance().getUserInfo(userInfo -> { } , true);
                        dialog.dismiss();
                    });
                }
            }
        });
        dialog.show();
    }

    @Subscribe
    public void onEvent(DeleteAccountEvent event) {
        // Closes this screen when account deletion is announced from elsewhere, such as the flow
        // reached through AccountMoreActivity.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // The shared instance would otherwise keep this closed screen and its views.
        UserInfoInstance.getInstance().setDataChangeListener(null);
    }
}
