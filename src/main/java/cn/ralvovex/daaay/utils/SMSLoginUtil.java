/*
 * Runs the phone-number login flow against the server. A single shared instance holds the phone
 * number and the code: sendSms asks the server to send a code to that number, and login or rebind
 * submit the number and code together. Callers set the phone before sendSms and the code before
 * login or rebind; the setters return the instance so each can be chained with its call. Server
 * rejections and transport errors are shown as toasts and never reach the caller's callback.
 */
package cn.ralvovex.daaay.utils;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.dto.LoginBackDto;

import com.xuexiang.xui.utils.ResUtils;

import java.util.HashMap;
import java.util.Map;

public class SMSLoginUtil {

    /**
     * Shared instance; phone and code stay on it between calls, so a later resend or login reuses
     * the number set earlier.
     */
    private static SMSLoginUtil smsLoginUtil;

    private String phone;

    private String code;

    public static SMSLoginUtil getInstance() {
        if (smsLoginUtil == null) {
            synchronized (SMSLoginUtil.class) {
                if (smsLoginUtil == null) {
                    smsLoginUtil = new SMSLoginUtil();
                }
            }
        }
        return smsLoginUtil;
    }

    public String getPhone() {
        return phone;
    }

    public SMSLoginUtil setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getCode() {
        return code;
    }

    public SMSLoginUtil setCode(String code) {
        this.code = code;
        return this;
    }

    public interface ICallback {

        void onSuccess();
    }

    public interface IVipCallback {

        void onSuccess(Boolean isVip);
    }

    /**
     * Sends the stored phone as the account parameter in a GET request; callback may be null and
     * runs only when the server reports success.
     */
    public void sendSms(ICallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("account", phone);

        BrinTechHttpUtil.getAsync("notcheck/sms/code", new BrinTechHttpUtil.ResultCallback<ResultBody<String>>() {

            @Override
            public void onSuccess(ResultBody<String> returnBody) {
                if (!returnBody.isSuccess()) {
                    ToastUtil.toast(returnBody.getMessage());
                } else {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.toast(e.getMessage());
            }
        }, params);
    }

    public void login(IVipCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("account", phone);
        params.put("code", code);

        // On success the returned login data is cached in UserStatusUtil before the callback runs,
        // so the callback and anything it triggers already see the new login and VIP flags. The
        // callback is called without a null check, so it must not be null.
        BrinTechHttpUtil.postAsync("sms/login", new BrinTechHttpUtil.ResultCallback<ResultBody<LoginBackDto>>() {

            @Override
            public void onSuccess(ResultBody<LoginBackDto> returnBody) {
                if (returnBody.isSuccess()) {
                    // 设置登陆缓存
                    UserStatusUtil.getInstance().setLoginBackDto(returnBody.getData());
                    // 回调
                    callback.onSuccess(returnBody.getData().isVip());
                } else {
                    ToastUtil.toast(returnBody.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.toast(e.getMessage());
            }
        }, params);
    }

    public void rebind(ICallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("account", phone);
        params.put("code", code);

        // Submits the stored phone and code to change the bound number; on success it shows the
        // bind-success toast and then calls callback, which must not be null.
        BrinTechHttpUtil.postAsync("sms/change", new BrinTechHttpUtil.ResultCallback<ResultBody<String>>() {

            @Override
            public void onSuccess(ResultBody<String> returnBody) {
                if (returnBody.isSuccess()) {
                    ToastUtil.toast(ResUtils.getString(R.string.toast_bind_success));
                    callback.onSuccess();
                } else {
                    ToastUtil.toast(returnBody.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.toast(e.getMessage());
            }
        }, params);
    }
}
