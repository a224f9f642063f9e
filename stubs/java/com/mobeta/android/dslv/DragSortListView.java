// Stand-in for DragSortListView (com.mobeta.android.dslv): the served build has no
// getDragSortController(). A ListView whose rows can be dragged to a new place: once its controller
// starts a drag, the row follows the finger and, on release, the drop listener is told from and to.
// A row flung sideways goes to the remove listener.
package com.mobeta.android.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        void remove(int which);
    }

    private DragSortController mController;
    private DropListener mDropListener;
    private RemoveListener mRemoveListener;
    private boolean mDragEnabled = true;
    private int mSrcPos = -1;
    private View mDragView;
    private float mDownY;

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Like the library's default controller: a long press anywhere on a row starts its drag.
        mController = new DragSortController(this);
        setFloatViewManager(mController);
    }

    public void setFloatViewManager(DragSortController controller) {
        mController = controller;
    }

    public DragSortController getDragSortController() {
        return mController;
    }

    public void setDropListener(DropListener listener) {
        mDropListener = listener;
    }

    public void setRemoveListener(RemoveListener listener) {
        mRemoveListener = listener;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /** Starts dragging the row at position (a list position, headers included) from the touch at y. */
    public boolean startDrag(int position, float y) {
        int items = getCount() - getHeaderViewsCount() - getFooterViewsCount();
        int item = position - getHeaderViewsCount();
        if (!mDragEnabled || item < 0 || item >= items) {
            return false;
        }
        mSrcPos = position;
        mDownY = y;
        mDragView = getChildAt(position - getFirstVisiblePosition());
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    /** Tells the remove listener to remove the row at position (a list position, headers included). */
    public void removeItem(int position) {
        int item = position - getHeaderViewsCount();
        if (mRemoveListener != null && item >= 0 && item < getCount() - getHeaderViewsCount() - getFooterViewsCount()) {
            mRemoveListener.remove(item);
        }
    }

    public boolean isDragging() {
        return mSrcPos >= 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mController != null) {
            mController.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isDragging() || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isDragging()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mDragView != null) {
                    mDragView.setTranslationY(ev.getY() - mDownY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                drop(ev.getY());
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
            default:
                return true;
        }
    }

    private void drop(float y) {
        int first = getHeaderViewsCount();
        int last = getCount() - getFooterViewsCount() - 1;
        int target = pointToPosition(getWidth() / 2, (int) y);
        if (target == INVALID_POSITION) {
            target = y < 0 ? first : last;
        }
        target = Math.max(first, Math.min(target, last));
        int from = mSrcPos - first;
        int to = target - first;
        endDrag();
        if (from != to && mDropListener != null) {
            mDropListener.drop(from, to);
        }
    }

    private void endDrag() {
        if (mDragView != null) {
            mDragView.setTranslationY(0);
        }
        mDragView = null;
        mSrcPos = -1;
    }
}
