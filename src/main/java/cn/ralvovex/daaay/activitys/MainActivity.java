/*
 * Hosts the home screen: a two-page ViewPager with the event list on page 0 and the carousel on
 * page 1, plus menu buttons for recommendations, adding and the profile screen. Each resume either
 * shows the privacy dialog or, once agreed, reports the app start to the push service and
 * auto-logs in. Auto-login ends by refreshing both pages. An "id" extra from a widget click opens
 * that event on the carousel, both at creation and for a new intent. EventBus events from other
 * screens switch pages, scroll to an event or reload the pages; registration lasts from onCreate
 * to onDestroy.
 */
package cn.ralvovex.daaay.activitys;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.ralvovex.daaay.DaaayApp;
import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.add.AddActivity;
import cn.ralvovex.daaay.activitys.base.BaseActivity;
import cn.ralvovex.daaay.activitys.mine.MineActivity;
import cn.ralvovex.daaay.activitys.recommend.RecommendActivity;
import cn.ralvovex.daaay.dialog.BaseDialog;
import cn.ralvovex.daaay.dialog.EvaluateDialog;
import cn.ralvovex.daaay.dialog.PrivacyPolicyDialog;
import cn.ralvovex.daaay.entity.ResultBody;
import cn.ralvovex.daaay.entity.dto.EventDto;
import cn.ralvovex.daaay.entity.dto.LoginBackDto;
import cn.ralvovex.daaay.entity.instance.EventInstance;
import cn.ralvovex.daaay.entity.param.LoginDto;
import cn.ralvovex.daaay.events.CountDownEvent;
import cn.ralvovex.daaay.events.LoginSuccessEvent;
import cn.ralvovex.daaay.utils.BrinTechHttpUtil;
import cn.ralvovex.daaay.utils.PushHelper;
import cn.ralvovex.daaay.utils.SettingSPUtils;
import cn.ralvovex.daaay.utils.ToastUtil;
import cn.ralvovex.daaay.utils.UserStatusUtil;
import cn.ralvovex.daaay.utils.WxUtil;

import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xutil.app.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements BaseDialog.IDialogCallBack {
    private String TAG = "MainActivity";
    private ViewPager mViewPager;
    private MainAdapter mMainAdapter;
    private List<Fragment> mFragmentList;
    private ListFragment mListFragment;
    private CarouselFragment mCarouselFragment;
    /**
     * Widget event id read in onCreate before initViewPager, which hands it to the carousel
     * fragment.
     */
    private Long mOpenEventId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A widget launch carries the event id in the "id" extra as a string.
        String oid = getIntent().getStringExtra("id");
        if (oid != null) {
            Log.d(TAG, "点击小组件进入onCreate id：" + oid);
            mOpenEventId = Long.parseLong(oid);
        }
        findViewById(R.id.menu1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, RecommendActivity.class));
            }
        });
        findViewById(R.id.menu2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list page's current shown-event count is passed to the login dialog along
                // with the action. setNewBean resets the shared editing bean, so AddActivity does
                // not start from an event that ListFragment loaded earlier.
                UserStatusUtil.getInstance().showLoginDialog(MainActivity.this, WxUtil.wxApi, isVip -> {
                    EventInstance.getInstance().setNewBean();
                    startActivity(new Intent(MainActivity.this, AddActivity.class));
                }, getEventCount());
            }
        });
        findViewById(R.id.menu3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MineActivity.class));
            }
        });
        TextView titleText = findViewById(R.id.title_text);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/oswald.ttf"));
        initViewPager();
        // Registered after initViewPager, because handleEvent dereferences mViewPager and
        // mCarouselFragment and would hit null fields before they exist.
        EventBus.getDefault().register(this);
    }

    private void showPrivacyPolicyDialog() {
        new PrivacyPolicyDialog(this).setCallBack(this).show();
    }

    /**
     * Checks the stored login first. If the user is not logged in, it posts the push registration
     * id to notcheck/autoLogin and stores the returned login data. Both successful paths end in
     * refreshPageAndCountDownList. A rejected reply or a failed request only shows its message as
     * a toast.
     */
    private void autoLogin(String pushId) {
        Log.d("MainActivityLogin", pushId);
        UserStatusUtil.getInstance().checkLogin(((isLogin, isVip) -> {
            Log.d(TAG, "autoLogin: " + isLogin);
            if (!isLogin) {
                BrinTechHttpUtil.postAsync("notcheck/autoLogin",
                        new BrinTechHttpUtil.ResultCallback<ResultBody<LoginBackDto>>() {
                            @Override
                            public void onSuccess(ResultBody<LoginBackDto> response) {
                                if (response.isSuccess()) {
                                    UserStatusUtil.getInstance().setLoginBackDto(response.getData());
                                    refreshPageAndCountDownList();
                                } else {
                                    ToastUtil.toast(response.getMessage(), 2000);
                                }
                            }

                            @Override
                            public void onFailure(Exception e) {
                                ToastUtil.toast(e.getMessage(), 2000);
                            }
                        }, new LoginDto(pushId));
            } else {
                refreshPageAndCountDownList();
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 检查用户是否已同意隐私政策
        if (SettingSPUtils.getInstance().isAgreePrivacy()) {
            // 向友盟统计用户打开行为
            PushAgent.getInstance(this).onAppStart();
            // 自动去统计是否有资格那个登录
            autoLogin(PushAgent.getInstance(this).getRegistrationId());
        } else {
            // Agreeing in this dialog leads to onDialogCallBack with status 1 and from there to
            // onAgreeAgreement.
            showPrivacyPolicyDialog();
        }
        // The rating prompt appears only when the add-times counter reads exactly 2, and
        // setAddTimesCache is called before the dialog shows.
        if (SettingSPUtils.getInstance().getAddTimesCache() == 2) {
            SettingSPUtils.getInstance().setAddTimesCache();
            EvaluateDialog evaluateDialog = new EvaluateDialog(MainActivity.this, ResUtils.getString(R.string.rate_us));
            evaluateDialog.setCallBack(new BaseDialog.IDialogCallBack() {
                @Override
                public void onDialogCallBack(int actionId, Object object) {
                    if (actionId == 1) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        } else {
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                            }
                        }
                        evaluateDialog.dismiss();
                    }
                }
            });
            evaluateDialog.show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the launch intent, so later getIntent calls see this one.
        setIntent(intent);
        String oid = intent.getStringExtra("id");
        if (oid != null) {
            Log.d(TAG, "点击小组件进入onNewIntent id：" + oid);
            // The fragments already exist at this point, so the id goes straight to the carousel
            // and the pager jumps to it.
            mCarouselFragment.setOpenEventId(Long.parseLong(oid));
            mViewPager.setCurrentItem(1);
        }
    }

    public void refreshPageAndCountDownList() {
        // The null checks cover calls that arrive before initViewPager has created the fragments.
        if (mListFragment != null) {
            mListFragment.onRefreshEventList();
        }
        if (mCarouselFragment != null) {
            mCarouselFragment.onRefreshEventList();
        }
    }

    public Integer getEventCount() {
        // Requires onCreate to have run, since mListFragment is only set in initViewPager.
        return mListFragment.getEventCount();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.viewpager);
        // Fragments are built directly with this activity as their context and kept in order:
        // index 0 is the list, index 1 the carousel. The pager opens on the carousel.
        mListFragment = new ListFragment(this);
        mCarouselFragment = new CarouselFragment(this);
        mFragmentList = new ArrayList<>();
        mFragmentList.add(mListFragment);
        mFragmentList.add(mCarouselFragment);
        mMainAdapter = new MainAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mMainAdapter);
        mViewPager.setCurrentItem(1);
        if (mOpenEventId != null) {
            mCarouselFragment.setOpenEventId(mOpenEventId);
            mViewPager.setCurrentItem(1);
        }
        mCarouselFragment.setViewPager(mViewPager);
    }

    @Override
    public void onDialogCallBack(int status, Object obj) {
        // Status 1 from the privacy dialog means the user agreed. Any other status leaves the flag
        // unset, so the dialog shows again on the next resume.
        if (status == 1) {
            onAgreeAgreement();
        }
    }

    /**
     * Runs on the posting thread, the EventBus default, without the main-thread hop used for
     * CountDownEvent.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        this.refreshPageAndCountDownList();
    }

    private void onAgreeAgreement() {
        // 设置已成功获取到隐私政策同意权限
        DaaayApp.onAfterAgreementAgreed();
        // The flag is stored before push registration. If registration fails it is cleared again,
        // so the next launch asks again, and the app exits 200 ms later.
        SettingSPUtils.getInstance().setIsAgreePrivacy(true);
        // 基础组件初始化
        PushHelper.init(getApplicationContext());
        PushAgent.getInstance(getApplicationContext()).register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String pushId) {
                autoLogin(pushId);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                ToastUtil.toast(errDesc, 2000);
                SettingSPUtils.getInstance().setIsAgreePrivacy(false);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.exitApp();
                    }
                }, 200);
            }
        });
    }

    @Subscribe
    public void onEvent(CountDownEvent event) {
        // Posters may be on any thread and handleEvent touches views, so handling moves to the UI
        // thread. runOnUiThread runs it at once when already there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleEvent(event);
            }
        });
    }

    private void handleEvent(CountDownEvent event) {
        Log.d(TAG, "onEvent" + event);
        if (event instanceof CountDownEvent.CountDownEventScrollToPage) {
            // Jumps to the carousel page without animation, then scrolls it to the event carried
            // in obj.
            mViewPager.setCurrentItem(1, false);
            mCarouselFragment.scrollToPage((EventDto) event.obj);
        } else if (event instanceof CountDownEvent.CountDownEventRefrashHome) {
            refreshPageAndCountDownList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fixed pager adapter over the prebuilt fragment list. getItem returns those same instances
     * rather than creating new ones.
     */
    public static class MainAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList;

        public MainAdapter(@NonNull FragmentManager fm, List<Fragment> mFragmentList) {
            super(fm);
            this.mFragmentList = mFragmentList;
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

}
