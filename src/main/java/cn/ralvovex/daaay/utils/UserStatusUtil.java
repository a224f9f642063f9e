/*
 * Keeps the in-memory login and VIP state and gates actions that need a logged-in user. Login
 * results from SMSLoginUtil arrive through setLoginBackDto. checkLogin trusts a local false flag
 * but otherwise asks the server, and showLoginDialog uses that answer to run the caller's
 * callback, open the VIP purchase dialog or open the login dialog. A login completed in that
 * dialog is announced with a LoginSuccessEvent on the default EventBus instead of through the
 * original callback.
 */
package cn.ralvovex.daaay.utils;

import android.content.Context;
import android.util.Log;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.dialog.BaseDialog;
import cn.ralvovex.daaay.dialog.BuyVipDialog;
import cn.ralvovex.daaay.dialog.LoginDialog;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.dto.LoginBackDto;
import cn.ralvovex.daaay.entity.dto.LoginInfoDto;
import cn.ralvovex.daaay.events.LoginSuccessEvent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.xuexiang.xui.utils.ResUtils;

import org.greenrobot.eventbus.EventBus;

public class UserStatusUtil {

    private static UserStatusUtil mUserStatusUtil;

    private boolean isDeviceLogin = false;

    private boolean isLogin = false;

    private boolean isVip = false;

    /**
     * Millisecond time of the last change made by a setter or by setLoginBackDto.
     */
    private long updateTime;

    public static UserStatusUtil getInstance() {
        if (mUserStatusUtil == null) {
            synchronized (UserStatusUtil.class) {
                if (mUserStatusUtil == null) {
                    mUserStatusUtil = new UserStatusUtil();
                }
            }
        }
        return mUserStatusUtil;
    }

    private UserStatusUtil() {

    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
        updateTime = System.currentTimeMillis();
    }

    public boolean isDeviceLogin() {
        return isDeviceLogin;
    }

    public void setDeviceLogin(boolean deviceLogin) {
        isDeviceLogin = deviceLogin;
        updateTime = System.currentTimeMillis();
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
        updateTime = System.currentTimeMillis();
    }

    /**
     * A null result is ignored; otherwise the device login flag is set and the login and VIP flags
     * are copied from the server's result.
     */
    public void setLoginBackDto(LoginBackDto loginBackDto) {
        if (loginBackDto != null) {
            this.isDeviceLogin = true;
            this.isLogin = loginBackDto.isLogin();
            this.isVip = loginBackDto.isVip();
            updateTime = System.currentTimeMillis();
        }
    }

    public interface IBooleanCallback {

        void onSuccess(Boolean isLogin, Boolean isVip);
    }

    /**
     * 检测是否登录
     */
    public void checkLogin(IBooleanCallback callback) {
        // A local false flag answers (false, false) at once, with no request. Otherwise the
        // server's answer is passed on, and any rejection or transport error also becomes (false,
        // false). The local flags are left unchanged here.
        if (!isLogin) {
            callback.onSuccess(false, false);
        } else {
            BrinTechHttpUtil.getAsync("getLoginInfo", new BrinTechHttpUtil.ResultCallback<ResultBody<LoginInfoDto>>() {

                @Override
                public void onSuccess(ResultBody<LoginInfoDto> returnBody) {
                    if (returnBody.isSuccess()) {
                        callback.onSuccess(returnBody.getData().isLogin(), returnBody.getData().isVip());
                    } else {
                        callback.onSuccess(false, false);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    callback.onSuccess(false, false);
                }
            }, null);
        }
    }

    public interface ICallback {

        void onSuccess(Boolean isVip);
    }

    public void checkVip(ICallback callback) {
        // Passes on only the VIP flag, so a logged-out user reads as non-VIP.
        checkLogin((isLogin, isVip) -> callback.onSuccess(isVip));
    }

    public void showLoginDialog(Context context, IWXAPI api, ICallback callback) {
        // Passes a count of 0, which never opens the VIP purchase dialog.
        this.showLoginDialog(context, api, callback, 0);
    }

    /**
     * dateCountForVip is unboxed, so it must not be null. Only the VIP flag from the answer is
     * stored locally.
     */
    public void showLoginDialog(Context context, IWXAPI api, ICallback callback, Integer dateCountForVip) {
        checkLogin((isLogin, isVip) -> {
            this.isVip = isVip;
            if (isLogin) {
                // At 5 or more for a non-VIP user the purchase dialog opens and callback is not
                // called: 5 with isVip false opens it, while 4 calls back. A logged-out user gets
                // no callback either, only the login dialog.
                if (dateCountForVip >= 5 && !isVip) {
                    BuyVipDialog buyVipDialog = new BuyVipDialog(context);
                    buyVipDialog.show();
                } else {
                    callback.onSuccess(isVip);
                }
            } else {
                showLoginDialog(context, api);
            }
        });
    }

    private void showLoginDialog(Context context, IWXAPI api) {
        LoginDialog loginDialog = new LoginDialog(context, LoginDialog.LoginDialogShowType.LOGIN);
        loginDialog.setCallBack(new BaseDialog.IDialogCallBack() {

            @Override
            public void onDialogCallBack(int type, Object value) {
                Log.d("loginType", type + "");
                // Type 1 carries the phone number, type 2 the entered code, type 3 starts
                // WXLoginUtil with the given api, and type 10 asks for the code again.
                if (type == 1) {
                    // 点击用手机登录
                    if (value == null || "".equals(value)) {
                        ToastUtil.toast(ResUtils.getString(R.string.toast_phone_null));
                        return;
                    }
                    // 获取手机号
                    String phone = String.valueOf(value);
                    Log.d("Login", "发送验证码，手机号:" + value);
                    // 发送验证码
                    SMSLoginUtil.getInstance().setPhone(phone).sendSms(null);
                    // Switches to the code page right after the send request goes out, without
                    // waiting for its result; a rejected send shows up only as a toast.
                    loginDialog.showCodePage();
                } else if (type == 10) {
                    // Resends the code to the phone given on the first page.
                    SMSLoginUtil.getInstance().sendSms(null);
                } else if (type == 2) {
                    Log.d("Login", "验证码登录");
                    // 获取验证码
                    String code = String.valueOf(value);
                    // On failure SMSLoginUtil shows a toast and this lambda does not run, so the
                    // dialog stays open for another try. On success the login state is already
                    // stored through setLoginBackDto, so LoginSuccessEvent subscribers read the
                    // updated flags.
                    SMSLoginUtil.getInstance().setCode(code).login((isVip) -> {
                        loginDialog.dismiss();
                        EventBus.getDefault().post(new LoginSuccessEvent());
                    });
                } else if (type == 3) {
                    Log.d("微信登录", "登录");
                    WXLoginUtil.getInstance().setApi(api).login((isVip) -> {
                        loginDialog.dismiss();
                        EventBus.getDefault().post(new LoginSuccessEvent());
                    });
                }
            }
        });
        loginDialog.show();
    }
}
