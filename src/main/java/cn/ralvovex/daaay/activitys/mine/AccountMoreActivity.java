/*
 * Shows the extra account settings screen, where each direct child of the content view gets its
 * position as a tag and this activity as its click listener. A click on position 0 opens
 * WriteOffActivity, and other positions do nothing. The screen is registered with the default
 * EventBus from onCreate to onDestroy, and it closes itself when a DeleteAccountEvent is posted.
 */
package cn.ralvovex.daaay.activitys.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.base.SimpleActivity;
import cn.ralvovex.daaay.events.DeleteAccountEvent;

import com.xuexiang.xui.utils.ResUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 更多账号设置
 */
public class AccountMoreActivity extends SimpleActivity implements View.OnClickListener {

    private ViewGroup mContentView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_more);
        mContentView = findViewById(R.id.content_view);

        setNavTitle(ResUtils.getString(R.string.account_more));

        TextView deleteLabel = mContentView.findViewById(R.id.delete_label);
        deleteLabel.setText(ResUtils.getString(R.string.account_delete));



        // Tags follow the child order in activity_account_more, so reordering the layout changes
        // which row opens WriteOffActivity.
        for (int i = 0; i < mContentView.getChildCount(); i++) {
            View child = mContentView.getChildAt(i);
            //点击事件绑定
            child.setTag(i);
            child.setOnClickListener(this);
        }

        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        // Relies on the Integer tag set in onCreate for every child.
        int index = (int) v.getTag();
        switch (index) {
            case 0: {
                //注销
                Intent intent = new Intent(this, WriteOffActivity.class);
                startActivity(intent);
                break;
            }


            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(DeleteAccountEvent event) {
        // Removes this screen from the back stack once an account deletion is announced.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate, so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
