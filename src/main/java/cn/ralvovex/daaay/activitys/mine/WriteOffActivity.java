/*
 * Deletes the signed-in account from a single confirmation screen. The view's text comes from
 * string resources, and its one button starts the request. When the request is accepted, the local
 * login and VIP flags are cleared, user info is requested again, and an event tells other
 * listeners that the account is gone.
 */
package cn.ralvovex.daaay.activitys.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.base.SimpleActivity;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.instance.UserInfoInstance;
import cn.ralvovex.daaay.events.DeleteAccountEvent;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;
import cn.ralvovex.daaay.utils.ToastUtil;
import cn.ralvovex.daaay.utils.UserStatusUtil;

import com.xuexiang.xui.utils.ResUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 注销账号
 */
public class WriteOffActivity extends SimpleActivity implements View.OnClickListener {

    private View mNextBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three important_* text views belong to this layout, so it must be set before they
        // are looked up below.
        setContentView(R.layout.activity_write_off);
        setNavTitle(ResUtils.getString(R.string.account_delete));
        mNextBtn = findViewById(R.id.next_btn);
        mNextBtn.setOnClickListener(this);

        TextView title = findViewById(R.id.important_title);
        TextView content = findViewById(R.id.important_content);
        TextView next = findViewById(R.id.important_confirm);

        title.setText(ResUtils.getString(R.string.str_important_title));
        content.setText(ResUtils.getString(R.string.str_important_str));
        next.setText(ResUtils.getString(R.string.str_click_cancellation));
    }

    @Override
    public void onClick(View v) {
        // Only the next button is registered with this listener, so no other view reaches this
        // branch.
        if (mNextBtn == v) {
            onWriteOff();
        }
    }

    /**
     * Posts the account deletion request with no body. The screen closes on success, rejection or
     * failure alike. Only an accepted response signs the user out as logout does, shows the toast and
     * posts DeleteAccountEvent.
     */
    private void onWriteOff() {
        BrinTechHttpUtil.postAsync("writeoff", new BrinTechHttpUtil.ResultCallback<ResultBody<String>>() {
            @Override
            public void onSuccess(ResultBody<String> response) {
                if (response.isSuccess()) {
                    UserStatusUtil.getInstance().setLogin(false);
                    UserStatusUtil.getInstance().setVip(false);
                    // The callback is empty, so nothing here waits for the refreshed user info
                    // before the toast and the event.
                    UserInfoInstance.getInstance().getUserInfo(userinfo -> { } , true);
                    ToastUtil.toast(ResUtils.getString(R.string.delete_acount_success));
                    // Posting goes through the default EventBus, so only subscribers registered
                    // there are told the account was deleted.
                    EventBus.getDefault().post(new DeleteAccountEvent());
                }
                // Outside the success check, so a rejected response also closes the screen, and
                // its message is not shown.
                finish();
            }

            @Override
            public void onFailure(Exception e) {
                finish();
            }
        }, null);
    }

}
