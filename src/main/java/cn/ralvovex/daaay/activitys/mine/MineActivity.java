/*
 * Builds the "Me" screen: header texts, a notification switch, and a column of rows inside
 * content_view. Each row's click is routed by its child index to login and VIP dialogs, account
 * settings, messages, icons, widgets, settings, store rating or discovery. onResume refreshes the
 * switch, the new-message badge and the VIP header. The activity stays registered on EventBus from
 * onCreate to onDestroy. A deleted account closes it, and a payment or login refreshes the VIP
 * header.
 */
package cn.ralvovex.daaay.activitys.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.base.BaseActivity;
import cn.ralvovex.daaay.activitys.base.BigTitleBarFragment;
import cn.ralvovex.daaay.activitys.mine.setting.SettingActivity;
import cn.ralvovex.daaay.dialog.BuyVipDialog;
import cn.ralvovex.daaay.dialog.VipDialog;
import cn.ralvovex.daaay.events.DeleteAccountEvent;
import cn.ralvovex.daaay.events.LoginSuccessEvent;
import cn.ralvovex.daaay.events.PaySuccessEvent;
import cn.ralvovex.daaay.utils.MessageUtil;
import cn.ralvovex.daaay.utils.UserStatusUtil;
import cn.ralvovex.daaay.utils.WxUtil;

import com.xuexiang.xui.utils.ResUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "MineActivity";
    private BigTitleBarFragment mBigTitleBar;
    private ViewGroup mContentView;
    private TextView mTitlePart1Text, mHaveNewMessage;
    private Switch mPushSwitch;
    private ImageView mArrowIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mine);

        mBigTitleBar = (BigTitleBarFragment) getSupportFragmentManager().findFragmentById(R.id.navbar);
        mBigTitleBar.setTitle(ResUtils.getString(R.string.me));

        mArrowIcon = findViewById(R.id.arrow_icon);
        mTitlePart1Text = findViewById(R.id.title_part1_text);
        TextView titlePart2Text = findViewById(R.id.title_part2_text);
        TextView titlePart3Text = findViewById(R.id.title_part3_text);
        TextView subTitleText = findViewById(R.id.sub_title_text);

        TextView accountTitleText = findViewById(R.id.account_title);
        TextView messageTitleText = findViewById(R.id.message_title);
        TextView notifyTitleText = findViewById(R.id.notify_title);
        TextView iconTitleText = findViewById(R.id.icon_title);
        TextView widgetTitleText = findViewById(R.id.widget_title);
        TextView extraTitleText = findViewById(R.id.extra_title);
        TextView rateTitleText = findViewById(R.id.rate_title);
        TextView findMoreTitleText = findViewById(R.id.find_title);

        mPushSwitch = findViewById(R.id.push_switch);
        // updateSwitch puts the switch back to the system's real notification state, undoing the
        // tap's toggle. Settings then opens, and onResume syncs the switch again when the user
        // comes back.
        mPushSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSwitch();
                //去应用设置页
                gotoSet();
            }
        });

        mTitlePart1Text.setText(ResUtils.getString(R.string.become_to));
        titlePart3Text.setText(ResUtils.getString(R.string.vip_pro));

        // Only the second title part uses the bundled font loaded from assets.
        titlePart2Text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/oswald.ttf"));

        subTitleText.setText(ResUtils.getString(R.string.me_become_vip_text));

        accountTitleText.setText(ResUtils.getString(R.string.account));
        messageTitleText.setText(ResUtils.getString(R.string.message));
        notifyTitleText.setText(ResUtils.getString(R.string.notify));
        iconTitleText.setText(ResUtils.getString(R.string.icons));
        widgetTitleText.setText(ResUtils.getString(R.string.add_widget));
        extraTitleText.setText(ResUtils.getString(R.string.extra));
        rateTitleText.setText(ResUtils.getString(R.string.rate_us));
        findMoreTitleText.setText(ResUtils.getString(R.string.find_more));

        mContentView = findViewById(R.id.content_view);

        // Each row's tag is its child index, and onClick switches on that index, so reordering the
        // layout's children changes which row opens what. Tags 3, 7 and anything above 9 match no
        // case.
        for (int i = 0; i < mContentView.getChildCount(); i++) {
            View view = mContentView.getChildAt(i);
            view.setTag(i);
            view.setOnClickListener(this);
        }


        // The badge lives in child 2, the same row whose tap opens MessageActivity.
        mHaveNewMessage = mContentView.getChildAt(2).findViewById(R.id.have_new);
        mHaveNewMessage.setText(ResUtils.getString(R.string.message_new_tip));



        // Paired with unregister in onDestroy; the @Subscribe methods below receive events only
        // while registered.
        EventBus.getDefault().register(this);



    }

    private void updateSwitch(){
        mPushSwitch.setChecked(isNotificationEnabled(this));
    }

    /**
     * Returns false when the check throws, so the switch then shows as off.
     */
    private boolean isNotificationEnabled(Context context) {

        boolean isOpened = false;
        try {
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateSwitch();
        // The badge is hidden first and shown only if the callback reports new messages, so a
        // badge left over from an earlier visit does not stay.
        mHaveNewMessage.setVisibility(View.GONE);
        MessageUtil.getInstance().haveNew(isHave -> {
            if(isHave){
                mHaveNewMessage.setVisibility(View.VISIBLE);
            }
        });
        updateVipStatus();
    }

    private void updateVipStatus(){
        UserStatusUtil.getInstance().checkVip(new UserStatusUtil.ICallback() {
            @Override
            public void onSuccess(Boolean isVip) {
                // A VIP user sees neither the "become" prefix nor the arrow; a non-VIP user sees
                // both.
                if(isVip){
                    mTitlePart1Text.setVisibility(View.GONE);
                    mArrowIcon.setVisibility(View.GONE);
                }else{
                    mTitlePart1Text.setVisibility(View.VISIBLE);
                    mArrowIcon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showBuyVipDialog(){
        BuyVipDialog buyVipDialog = new BuyVipDialog(this);
        buyVipDialog.show();
    }

    private void showVipDialog(){
        VipDialog vipDialog = new VipDialog(this);
        vipDialog.show();
    }

    @Override
    public void onClick(View v) {
        int tag = (int) v.getTag();
        Log.d(TAG, "onClick tag:" + tag);

        switch (tag) {
            case 0: {
                // The callback receives the VIP status: VIP users get VipDialog, everyone else
                // gets the purchase dialog.
                UserStatusUtil.getInstance().showLoginDialog(this, WxUtil.wxApi, isVip -> {
                    if(isVip){
                        showVipDialog();
                    }else{
                        showBuyVipDialog();
                    }
                });

                break;
            }
            case 1: {
                UserStatusUtil.getInstance().showLoginDialog(this, WxUtil.wxApi,
                        isVip -> startActivity(new Intent(MineActivity.this, AccountSettingActivity.class)));

                break;
            }
            case 2: {
                startActivity(new Intent(MineActivity.this, MessageActivity.class));
                break;
            }
            case 4: {
                startActivity(new Intent(this, IconsActivity.class));
                break;
            }
            case 5: {
                startActivity(new Intent(this, AddWidgetActivity.class));
                break;
            }
            case 6: {
                // 附加

                startActivity(new Intent(this, SettingActivity.class));
                break;
            }
            case 8: {
                // 评分
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Tries the market scheme first and falls back to the web store page. If neither
                // intent resolves to an app, nothing opens.
                intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
                break;
            }
            case 9: {
                // 发现更多

                startActivity(new Intent(this, DiscoverActivity.class));

                break;
            }
        }
    }

    /**
     * The system settings page is chosen by API level. From O onward it uses the public
     * notification-settings action with EXTRA_APP_PACKAGE. From Lollipop up to that point it uses
     * the same action string with "app_package" and "app_uid" extras. Older versions open the app
     * details page.
     */
    private void gotoSet(){
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // NEW_TASK starts the settings page in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(DeleteAccountEvent event){
        // Closes this screen when the account is deleted.
        finish();
    }

    @Subscribe
    public void onEvent(PaySuccessEvent event){
        // Refreshes the VIP header after a payment, and the handler below does the same after a
        // login.
        updateVipStatus();
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event){
        updateVipStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the finished activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
