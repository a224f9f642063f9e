// Stand-in for DragSortListView's DragSortController (com.mobeta.android.dslv): the served build has
// no getDragSortController(). Watches the list's touches: starts a row's drag from its handle, and
// removes a row flung sideways.
package com.mobeta.android.dslv;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class DragSortController extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    public static final int ON_DOWN = 0;
    public static final int ON_DRAG = 1;
    public static final int ON_LONG_PRESS = 2;
    public static final int MISS = -1;

    private final DragSortListView mDslv;
    private final GestureDetector mDetector;
    private int mDragInitMode = ON_LONG_PRESS;
    private int mDragHandleId;
    private boolean mSortEnabled = true;
    private boolean mRemoveEnabled = true;
    private int mHitPos = MISS;
    private MotionEvent mLastEvent;

    public DragSortController(DragSortListView dslv) {
        mDslv = dslv;
        mDetector = new GestureDetector(dslv.getContext(), this);
    }

    public void setDragInitMode(int mode) {
        mDragInitMode = mode;
    }

    /** The id of the view inside a row that starts its drag; 0 means the whole row. */
    public void setDragHandleId(int id) {
        mDragHandleId = id;
    }

    public void setSortEnabled(boolean enabled) {
        mSortEnabled = enabled;
    }

    public void setRemoveEnabled(boolean enabled) {
        mRemoveEnabled = enabled;
    }

    /** The list position whose drag handle lies under the touch, or MISS. */
    public int startDragPosition(MotionEvent ev) {
        int position = mDslv.pointToPosition((int) ev.getX(), (int) ev.getY());
        int items = mDslv.getCount() - mDslv.getHeaderViewsCount() - mDslv.getFooterViewsCount();
        int item = position - mDslv.getHeaderViewsCount();
        if (position == DragSortListView.INVALID_POSITION || item < 0 || item >= items) {
            return MISS;
        }
        View row = mDslv.getChildAt(position - mDslv.getFirstVisiblePosition());
        View handle = mDragHandleId == 0 ? row : row.findViewById(mDragHandleId);
        if (handle == null || handle.getVisibility() != View.VISIBLE) {
            return MISS;
        }
        Rect bounds = new Rect();
        handle.getDrawingRect(bounds);
        mDslv.offsetDescendantRectToMyCoords(handle, bounds);
        return bounds.contains((int) ev.getX(), (int) ev.getY()) ? position : MISS;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // The list hands over every touch before its rows see it; one that also reaches this as the
        // list's touch listener is not counted twice.
        if (ev == mLastEvent) {
            return false;
        }
        mLastEvent = ev;
        if (!mDslv.isDragEnabled() || !mSortEnabled || mDslv.isDragging()) {
            return false;
        }
        mDetector.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mHitPos = startDragPosition(ev);
            if (mHitPos != MISS && mDragInitMode == ON_DOWN) {
                mDslv.startDrag(mHitPos, ev.getY());
            }
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (mHitPos != MISS && mDragInitMode == ON_DRAG && !mDslv.isDragging()) {
            mDslv.startDrag(mHitPos, e1.getY());
        }
        return false;
    }

    /** A sideways fling across a row removes it, while removing is enabled. */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (mRemoveEnabled && !mDslv.isDragging() && Math.abs(velocityX) > Math.abs(velocityY)) {
            mDslv.removeItem(mDslv.pointToPosition((int) e1.getX(), (int) e1.getY()));
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (mHitPos != MISS && mDragInitMode == ON_LONG_PRESS) {
            mDslv.startDrag(mHitPos, e.getY());
        }
    }
}
