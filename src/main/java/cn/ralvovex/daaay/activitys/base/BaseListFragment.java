/*
 * Base fragment for list screens whose layout id is given to the constructor. The layout must
 * contain R.id.listview; R.id.refresh_layout is optional. setAdapter must run before onCreateView,
 * because the adapter is attached only there. onRefresh and onLoadMore are empty hooks, and this
 * class keeps no paging state. Scrolling to the last row while idle calls onLoadMore, and an
 * optional footer shows either a spinner or a "no more" text. The refresh layout gets only the
 * refresh listener here, not the touch-enable callback.
 */
package cn.ralvovex.daaay.activitys.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.widget.CustomRefresh;

import com.mobeta.android.dslv.DragSortListView;
import com.xuexiang.xui.utils.ResUtils;

public abstract class BaseListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, CustomRefresh.ICustomRefreshTouchEnable {

    protected ListView mListView;
    protected SwipeRefreshLayout mRefreshLayout;
    protected View mLoadMoreView;
    protected BaseAdapter mAdapter;
    protected int mLayoutId;
    private String TAG = "BaseListFragment";

    public BaseListFragment(int layoutId) {
        mLayoutId = layoutId;
    }

    /**
     * Has no effect on a list that is already created; it only stores the adapter for
     * onCreateView.
     */
    public void setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(mLayoutId, container, false);

        mListView = root.findViewById(R.id.listview);
        mListView.setOnScrollListener(this);
        mListView.setAdapter(mAdapter);
        mRefreshLayout = root.findViewById(R.id.refresh_layout);
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(this);
        }
        
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }

    public void addLoadMore() {
        if (mLoadMoreView == null) {
            mLoadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.load_more_view, null);

            mListView.addFooterView(mLoadMoreView);
            // The footer starts out showing the "no more" text until setCanLoadMore(true) is
            // called.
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

    public void onLoadMore() {

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // getCount includes the footer, so an idle scroll that reveals the footer triggers
        // onLoadMore.
        if (scrollState == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
            onLoadMore();
        }
    }

    public boolean canRefreshInterceptTouch(MotionEvent ev) {
        // The cast is needed because the field is declared as a plain ListView. A drag starting on
        // a row keeps the refresh layout from intercepting the touch.
        return !(mListView instanceof DragSortListView) || ((DragSortListView)mListView).getDragSortController().startDragPosition(ev) == -1;
    }
}
