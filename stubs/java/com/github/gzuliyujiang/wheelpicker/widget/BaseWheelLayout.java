// Stand-in for AndroidPicker's wheelpicker (com.github.gzuliyujiang), which no registry serves.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

/**
 * A row of wheels inflated from provideLayoutRes(). Styling set here applies to every wheel that
 * provideWheelViews() returns, and each of them reports its changes to this layout.
 */
public abstract class BaseWheelLayout extends LinearLayout implements OnWheelChangedListener {

    public BaseWheelLayout(Context context) {
        this(context, null);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        View.inflate(context, provideLayoutRes(), this);
        onInit(context);
        TypedArray array = context.obtainStyledAttributes(attrs, provideStyleableRes(), defStyleAttr, defStyleRes);
        onAttributeSet(context, array);
        array.recycle();
        for (WheelView wheelView : provideWheelViews()) {
            wheelView.setOnWheelChangedListener(this);
        }
    }

    protected abstract int provideLayoutRes();

    protected abstract int[] provideStyleableRes();

    @NonNull
    protected abstract List<WheelView> provideWheelViews();

    protected abstract void onInit(@NonNull Context context);

    /**
     * The constructor passes the styled attributes to this empty method, and no layout here
     * overrides it, so wheel styling written in layout XML is read and then dropped; the library's
     * layouts apply those attributes to their wheels, so in this stub styling takes effect only
     * through the setters below.
     */
    protected void onAttributeSet(@NonNull Context context, @NonNull TypedArray array) {
    }

    public void setTextSize(int textSize) {
        for (WheelView wheelView : provideWheelViews()) wheelView.setTextSize(textSize);
    }

    public void setTextColor(int color) {
        for (WheelView wheelView : provideWheelViews()) wheelView.setTextColor(color);
    }

    public void setSelectedTextColor(int color) {
        for (WheelView wheelView : provideWheelViews()) wheelView.setSelectedTextColor(color);
    }

    public void setVisibleItemCount(int count) {
        for (WheelView wheelView : provideWheelViews()) wheelView.setVisibleItemCount(count);
    }

    public void setItemSpace(int space) {
        for (WheelView wheelView : provideWheelViews()) wheelView.setItemSpace(space);
    }

    public void setCyclicEnabled(boolean enabled) {
        for (WheelView wheelView : provideWheelViews()) wheelView.setCyclicEnabled(enabled);
    }

    public void setIndicatorEnabled(boolean enabled) {
        for (WheelView wheelView : provideWheelViews()) wheelView.setIndicatorEnabled(enabled);
    }

    public void setIndicatorColor(int color) {
        for (WheelView wheelView : provideWheelViews()) wheelView.setIndicatorColor(color);
    }

    public void setIndicatorSize(float size) {
        for (WheelView wheelView : provideWheelViews()) wheelView.setIndicatorSize(size);
    }

    // The wheels here are drawn flat, without curvature, curtain or atmospheric shading, and each
    // measures its own width: these settings are accepted and have no effect.
    public void setSameWidthEnabled(boolean enabled) {
    }

    public void setMaxWidthText(String text) {
    }

    public void setCurvedIndicatorSpace(int space) {
    }

    public void setCurtainEnabled(boolean enabled) {
    }

    public void setCurtainColor(int color) {
    }

    public void setAtmosphericEnabled(boolean enabled) {
    }

    public void setCurvedEnabled(boolean enabled) {
    }

    public void setCurvedMaxAngle(int angle) {
    }

    public void setTextAlign(int align) {
    }

    @Override
    public void onWheelScrolled(WheelView view, int offset) {
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
    }

    @Override
    public void onWheelScrollStateChanged(WheelView view, int state) {
    }

    @Override
    public void onWheelLoopFinished(WheelView view) {
    }
}
