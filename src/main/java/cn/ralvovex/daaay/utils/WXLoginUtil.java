/*
 * Drives WeChat OAuth as a two-step flow. login or bind records which callback is waiting and
 * sends an auth request through the IWXAPI set by setApi. When the code later comes back,
 * onAuthCode posts it to the matching server endpoint and clears both callbacks. setApi must
 * therefore be called before login or bind, and only the most recent request is answered.
 */
package cn.ralvovex.daaay.utils;

import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.dto.LoginBackDto;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat sign-in and binding. login and bind send WeChat's auth request; WeChat answers through
 * wxapi.WXEntryActivity, which hands the code to onAuthCode, and the server does the rest.
 */
public class WXLoginUtil {

    private static WXLoginUtil sInstance;
    /**
     * Used by sendAuth; it stays null until setApi is called.
     */
    private IWXAPI mApi;
    /**
     * At most one of this and mBindCallback is non-null, because login and bind each clear the
     * other.
     */
    private UserStatusUtil.ICallback mLoginCallback;
    private ICallback mBindCallback;

    public interface ICallback {
        void onSuccess();
    }

    public static synchronized WXLoginUtil getInstance() {
        if (sInstance == null) {
            sInstance = new WXLoginUtil();
        }
        return sInstance;
    }

    public WXLoginUtil setApi(IWXAPI api) {
        mApi = api;
        return this;
    }

    /** callback gets whether the signed-in user is VIP. */
    public void login(UserStatusUtil.ICallback callback) {
        mLoginCallback = callback;
        // Clearing the bind callback keeps an earlier bind request from winning when the code
        // arrives.
        mBindCallback = null;
        sendAuth();
    }

    public void bind(ICallback callback) {
        mBindCallback = callback;
        mLoginCallback = null;
        sendAuth();
    }

    /**
     * Needs no WeChat round trip; it is a single server call.
     */
    public void unbind(ICallback callback) {
        BrinTechHttpUtil.postAsync("wechat/unbind", EventUtil.reply(callback::onSuccess, 0), null);
    }

    private void sendAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // A new state per request, built from the current milliseconds.
        req.state = "daaay_" + System.currentTimeMillis();
        mApi.sendReq(req);
    }

    /** The code of a granted auth request: signs in or binds, whichever was asked. */
    public void onAuthCode(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        // Bind is checked first. Only one of the two callbacks is set at a time, so the order
        // matters only if that rule is broken.
        if (mBindCallback != null) {
            BrinTechHttpUtil.postAsync("wechat/bind", EventUtil.reply(mBindCallback::onSuccess, 0), params);
        } else if (mLoginCallback != null) {
            // A local copy is taken because the fields are cleared at the end of this method,
            // before the asynchronous reply arrives.
            UserStatusUtil.ICallback callback = mLoginCallback;
            BrinTechHttpUtil.postAsync("wechat/login", new BrinTechHttpUtil.ResultCallback<ResultBody<LoginBackDto>>() {
                @Override
                public void onSuccess(ResultBody<LoginBackDto> response) {
                    if (response.isSuccess()) {
                        UserStatusUtil.getInstance().setLoginBackDto(response.getData());
                        // The stored login data is updated first, so the callback can rely on the
                        // signed-in state.
                        callback.onSuccess(response.getData().isVip());
                    } else {
                        ToastUtil.toast(response.getMessage(), 2000);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtil.toast(e.getMessage(), 2000);
                }
            }, params);
        }
        // Clearing both callbacks means that a second code arriving without a new request does
        // nothing.
        mBindCallback = null;
        mLoginCallback = null;
    }
}
