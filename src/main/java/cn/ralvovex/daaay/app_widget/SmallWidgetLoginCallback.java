/*
 * Handles the small widget's auto-login response. On success it stores the returned login data in
 * UserStatusUtil and asks the provider to fetch the event. On a server rejection it toasts the
 * server message for 2000 ms, and on a request failure it toasts the exception message.
 */
package cn.ralvovex.daaay.app_widget;

import android.content.Context;

import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.dto.LoginBackDto;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;
import cn.ralvovex.daaay.utils.ToastUtil;
import cn.ralvovex.daaay.utils.UserStatusUtil;

class SmallWidgetLoginCallback
        extends BrinTechHttpUtil.ResultCallback<ResultBody<LoginBackDto>> {

    final SmallWidgetProvider provider;
    final Context context;

    SmallWidgetLoginCallback(SmallWidgetProvider provider, Context context) {
        this.provider = provider;
        this.context = context;
    }

    @Override
    public void onSuccess(ResultBody<LoginBackDto> result) {
        if (result.isSuccess()) {
            LoginBackDto data = result.getData();
            UserStatusUtil.getInstance().setLoginBackDto(data);
            // Called only after the login data is stored, so the events request always follows a
            // successful login.
            provider.getData(context);
        } else {
            ToastUtil.toast(result.getMessage(), 2000);
        }
    }

    @Override
    public void onFailure(Exception e) {
        ToastUtil.toast(e.getMessage(), 2000);
    }
}
