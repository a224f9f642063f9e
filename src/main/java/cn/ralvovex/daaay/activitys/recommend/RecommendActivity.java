/*
 * Shows a two-tab discover screen: two text buttons sit above a ViewPager that holds a grid page
 * at position 0 and a list page at position 1. A button tap and a swipe both go through
 * setTabSelected, which keeps the current tab index in mCurrentType and restyles both buttons.
 * Taps pass scroll=true so the pager follows. Page-selection callbacks pass false because the
 * pager is already on that page.
 */
package cn.ralvovex.daaay.activitys.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.base.BaseActivity;
import cn.ralvovex.daaay.activitys.base.BigTitleBarFragment;

import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    BigTitleBarFragment mBigTitleBar;
    TextView mStyleBtn, mEventBtn;
    ViewPager mViewpager;

    /**
     * Index of the highlighted tab: 0 is the style button and the grid page, 1 is the event button
     * and the list page. It matches pager positions only because the fragments are added in that
     * order.
     */
    int mCurrentType = 0;
    ViewPageAdapter mPageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);

        // The title bar is a fragment declared in the layout and is looked up by id, so it exists
        // once setContentView has run.
        mBigTitleBar = (BigTitleBarFragment) getSupportFragmentManager().findFragmentById(R.id.navbar);
        mBigTitleBar.setTitle(ResUtils.getString(R.string.discover));

        mStyleBtn = findViewById(R.id.style_btn);
        mEventBtn = findViewById(R.id.event_btn);
        mStyleBtn.setText(ResUtils.getString(R.string.discover_style));
        mEventBtn.setText(ResUtils.getString(R.string.discover_event));
        mStyleBtn.setOnClickListener(this);
        mEventBtn.setOnClickListener(this);

        mViewpager = findViewById(R.id.viewpager);
        mViewpager.addOnPageChangeListener(this); // 滑动会触发选中
        List<Fragment> list = new ArrayList<>();
        // The add order fixes the page positions: the grid page is 0 and the list page is 1, which
        // lines up with the button indices used in onClick.
        list.add(new GridViewFragment(this));
        list.add(new ListFragment(this));
        mPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), list);
        mViewpager.setAdapter(mPageAdapter);
    }

    /**
     * As on the main screen, no state is kept: a re-created screen builds its tab fragments afresh
     * through the adapter, as their constructors need the context.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void onClick(View v) {
        // A tap on the style button maps to 0 and a tap on the event button maps to 1. Clicks from
        // any other view are ignored.
        if (v == mStyleBtn || v == mEventBtn)
            setTabSelected(v == mStyleBtn ? 0 : 1, true);
    }

    private void setTabSelected(int type, boolean scroll) {
        // This guard also ends the round trip: setCurrentItem below fires onPageSelected, which
        // calls back here with the same index and returns at once.
        if (mCurrentType == type) return;

        // The index is stored before setCurrentItem so that the re-entrant onPageSelected call
        // already sees the new value.
        mCurrentType = type;
        int check = getResources().getColor(R.color.colorWhite, null);
        int normal = getResources().getColor(R.color.colorBlack34, null);
        mStyleBtn.setTextColor(type == 0 ? check : normal);
        mStyleBtn.setBackgroundResource(type == 0 ? R.drawable.category_bg1 : R.drawable.category_bg2);
        // Same rule as the style button, inverted: the event button is highlighted only for type
        // 1. For example, type 0 gives the style button white text on category_bg1 and the event
        // button colorBlack34 on category_bg2.
        mEventBtn.setTextColor(type != 1 ? normal : check);
        mEventBtn.setBackgroundResource(type != 1 ? R.drawable.category_bg2 : R.drawable.category_bg1);

        // Only taps move the pager; a swipe has already moved it.
        if (scroll) mViewpager.setCurrentItem(type);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setTabSelected(position, false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in onCreate.
        mViewpager.removeOnPageChangeListener(this);
    }

    public static class ViewPageAdapter extends FragmentPagerAdapter {

        List<Fragment> mFragmentList;

        public ViewPageAdapter(@NonNull FragmentManager fm, List<Fragment> list) {
            // With this behaviour only the visible page's fragment is resumed; the other page
            // stays at most started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mFragmentList = list;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances from the list; FragmentPagerAdapter asks for an item
            // only when no fragment for that position is already held by the manager.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }
}
