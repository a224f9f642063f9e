/*
 * Pages through a caller-supplied list of ready-made views, with each page being the view itself.
 * instantiateItem adds the view to the pager and returns it as the page key, and destroyItem
 * removes it again. setList swaps in a new list and triggers a refresh.
 */
package cn.ralvovex.daaay.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * CarouselAdapter
 * 轮播图的适配器
 */
public class CarouselAdapter extends PagerAdapter {

    private List<View> mList;

    public CarouselAdapter(List<View> list) {
        this.mList = list;
    }

    public void setList(List<View> list) {
        this.mList = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A plain identity check is enough because instantiateItem returns the view itself as the
        // key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Because every page reports POSITION_NONE, notifyDataSetChanged in setList tears down and
        // re-adds all pages, so a new list is shown at once.
        return POSITION_NONE;  // 不复用界面，必须重新生成
    }
}
