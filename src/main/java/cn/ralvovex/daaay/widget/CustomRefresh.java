package cn.ralvovex.daaay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh layout that asks its callback before taking a touch, so that a drag of the list
 * inside it keeps its touches.
 */
public class CustomRefresh extends SwipeRefreshLayout {

    public interface ICustomRefreshTouchEnable {
        boolean canRefreshInterceptTouch(MotionEvent ev);
    }

    private ICustomRefreshTouchEnable mTouchEnableCallback;

    public CustomRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchEnableCallback(ICustomRefreshTouchEnable callback) {
        mTouchEnableCallback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mTouchEnableCallback != null && !mTouchEnableCallback.canRefreshInterceptTouch(ev)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
