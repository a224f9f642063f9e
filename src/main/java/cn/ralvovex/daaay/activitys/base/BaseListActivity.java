/*
 * Base for paged list screens. Pull-to-refresh resets the paging, and reaching the last row while
 * idle asks for the next page. onLoadMore increments page and hands the shared pageBase to the
 * loadMore hook, which subclasses override. Subclasses must update total after a load, or no page
 * after the first is requested. A footer shows either a spinner or a "no more" text, and a drag
 * starting on a list row keeps the refresh layout from taking the touch.
 */
package cn.ralvovex.daaay.activitys.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.entity.PageBase;
import cn.ralvovex.daaay.widget.CustomRefresh;

import com.mobeta.android.dslv.DragSortListView;
import com.xuexiang.xui.utils.ResUtils;

public abstract class BaseListActivity extends SimpleActivity implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, CustomRefresh.ICustomRefreshTouchEnable {

    public DragSortListView mListView;
    public CustomRefresh mRefreshLayout;
    public View mLoadMoreView;
    private String TAG = "BaseListActivity";

    protected int page = 0;
    protected int limit = 20;
    protected int total = 0;

    /**
     * One PageBase is reused for every request, so its page and limit are rewritten before each
     * call to loadMore.
     */
    protected PageBase pageBase = new PageBase(limit);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);

        mListView =  findViewById(R.id.listview);
        mRefreshLayout = findViewById(R.id.refresh_layout);

        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(this);
            mRefreshLayout.setTouchEnableCallback(this);
        }
        mListView.setOnScrollListener(this);
    }

    public void addLoadMore() {
        if (mLoadMoreView == null) {
            mLoadMoreView = LayoutInflater.from(this).inflate(R.layout.load_more_view, null);

            mListView.addFooterView(mLoadMoreView);
            // The footer starts out showing the "no more" text until a subclass enables loading.
            setCanLoadMore(false);
        }
    }

    public void setCanLoadMore(boolean canLoadMore) {
        if (mLoadMoreView != null) {
            TextView textView = mLoadMoreView.findViewById(R.id.load_more_text);
            View loading = mLoadMoreView.findViewById(R.id.load_more_loading);

            textView.setText(ResUtils.getString(R.string.no_more));
            textView.setVisibility(canLoadMore ? View.GONE : View.VISIBLE);
            loading.setVisibility(canLoadMore ? View.VISIBLE : View.GONE);
        }
    }

    public void setDragEnable(boolean dragEnable) {
        mListView.setDragEnabled(dragEnable);
    }

    /**
     * Receives pageBase with page and limit already set by onLoadMore.
     */
    public void loadMore(PageBase pageBase) {

    }

    @Override
    public void onRefresh() {
        // Resetting page to 0 makes onLoadMore's check pass, so the refresh always requests page
        // 1.
        page = 0;
        total = 0;
        onLoadMore();
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }

    public void onLoadMore() {
        Log.d(TAG, "onLoadMore");
        // For example, with limit 20 and total 45: at page 2, 40 < 45, so page 3 is requested. At
        // page 3, 60 ≥ 45, so loading stops.
        if (limit * page < total  || page == 0) {
            pageBase.setPage(++page);
            pageBase.setLimit(limit);
            loadMore(pageBase);
        }
    }
    
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // getCount includes the footer view, so this fires when the footer itself comes into view.
        if (scrollState == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            onLoadMore();
        }
    }

    public boolean canRefreshInterceptTouch(MotionEvent ev) {
        // The refresh layout may take the touch only when it does not start a drag on a list row.
        return !(mListView instanceof DragSortListView) || mListView.getDragSortController().startDragPosition(ev) == -1;
    }

}
