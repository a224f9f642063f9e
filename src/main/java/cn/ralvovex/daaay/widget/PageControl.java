/*
 * Draws a row of page dots that shows at most eight at a time and scrolls to keep the current page
 * in view. setCount rebuilds one dot per page, sizes the control to at most eight dots wide and
 * selects page 0; setSelected works out the visible window, scrolls to it after a delay, and
 * update marks the current dot and shrinks the window's edge dots. Touch input is ignored, so only
 * these calls move it.
 */
package cn.ralvovex.daaay.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PageControl extends HorizontalScrollView {

    /** 当前页 */
    private int mCurrentPage = 0;
    /** 滚动偏移的点数 */
    private int mMoveIdx = 0;

    /**
     * First and last dot index of the eight-dot window, both inclusive.
     */
    private int mStartIdx = 0;
    private int mEndIdx = 0;
    /** 最多只显示8个点 */
    private int mMaxCount = 8;

    private LinearLayout mViewGroup;

    private List<ImageView> mDotViewList = new ArrayList<ImageView>();


    public PageControl(Context context) {
        super(context);
        this.initViews();
    }

    public PageControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public PageControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews();
    }

    public PageControl(Context context, AttributeSet attrs, int defStyleAttr,
                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initViews();
    }


    private void initViews() {
        this.setHorizontalScrollBarEnabled(false);
        // All dots go into this single horizontal row, since a HorizontalScrollView hosts one
        // direct child.
        mViewGroup = new LinearLayout(getContext());
        mViewGroup.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mViewGroup.setOrientation(LinearLayout.HORIZONTAL);

        this.addView(mViewGroup);
    }

    /** 屏蔽手指触摸 */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * 设置当前页
     * @param pageIndex 索引值
     */
    public void setSelected(int pageIndex) {
        this.mCurrentPage = pageIndex;
        this.mMoveIdx = 0;
        // The window starts moving once the page reaches index 6, keeping the current dot second
        // from the right: page 9 gives mMoveIdx 3 and a window of dots 3 to 10.
        if(pageIndex >= mMaxCount - 1 - 1) {
            this.mMoveIdx = pageIndex - (mMaxCount - 1 - 1);
        }
        this.mStartIdx = this.mMoveIdx;
        this.mEndIdx = this.mStartIdx + (this.mMaxCount -1);

        int dip = 7;
        int imgW = DensityUtil.dip2px(getContext(), dip);
        int imgPad = DensityUtil.dip2px(getContext(), dip);
        // Each dot after the first takes its width plus its left margin, so skipping mMoveIdx dots
        // means scrolling that many times imgW + imgPad.
        final int offsetX = this.mMoveIdx * (imgW + imgPad);
        // The scroll runs 200 ms later rather than now; a Handler built this way needs the calling
        // thread to have a Looper, as the UI thread does.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollTo(offsetX, 0);
            }
        }, 200L);

        // 更新圆点的选中状态
        this.update();
    }

    /** 更新圆点的选中状态 */
    private void update() {
        // Sets every dot's background, then its scale: the window's first dot shrinks to 0.7
        // unless it is dot 0, and its last dot shrinks unless it is the final dot; all others
        // return to full size. E.g. 12 dots with window 3 to 10 shrink dots 3 and 10; window 0 to
        // 7 shrinks only dot 7, and with exactly 8 dots none shrink.
        int len = this.mDotViewList.size();
        for(int index = 0; index < len; index++) {
            ImageView iv = this.mDotViewList.get(index);
            iv.setBackgroundResource(index == mCurrentPage ?
                    R.drawable.carousel_dot1 : R.drawable.carousel_dot2);

            // The empty branches fall through to the next test; continue skips the reset to full
            // size.
            if(index == 0 || index != mStartIdx) {

            } else {
                iv.setScaleX(0.7f);
                iv.setScaleY(0.7f);
                continue;
            }
            if(index == len -1 || index != mEndIdx) {

            } else {
                iv.setScaleX(0.7f);
                iv.setScaleY(0.7f);
                continue;
            }


            iv.setScaleX(1f);
            iv.setScaleY(1f);
        }
    }

    /**
     * 设置有多少个迷你页
     * @param count 页数
     */
    public void setCount(int count) {
        int dip = 7;
        int imgW = DensityUtil.dip2px(this.getContext(), dip);
        int imgPad = DensityUtil.dip2px(this.getContext(), dip);
        // The control is at most eight dots wide: w dots plus the w-1 gaps between them.
        int w = count >= this.mMaxCount ? this.mMaxCount : count;
        // No pages give a width of 0, not a negative one.
        w = Math.max(0, w * imgW + (w-1) * imgPad);
        // The parent must lay this view out with LinearLayout.LayoutParams, or the cast fails.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.getLayoutParams();
        params.width = w; //组控件的宽度

        this.mViewGroup.removeAllViews();
        // Removing the list from itself empties it, keeping the list in step with mViewGroup's
        // children.
        this.mDotViewList.removeAll(this.mDotViewList);

        for(int index = 0; index < count; index++) {
            ImageView iv = new ImageView(this.getContext());
            // This uses the page held before the reset; setSelected(0) below reapplies every
            // background.
            iv.setBackgroundResource(this.mCurrentPage == index ?
                    R.drawable.carousel_dot1 : R.drawable.carousel_dot2);
            params = new LinearLayout.LayoutParams(imgW, imgW);
            params.leftMargin = index == 0? 0 : imgPad;
            params.gravity = Gravity.CENTER;
            iv.setLayoutParams(params);
            this.mDotViewList.add(iv);
            this.mViewGroup.addView(iv);
        }

        this.setSelected(0);
    }


}
