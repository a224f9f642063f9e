/*
 * A LinearLayout whose background is a single RoundViewDrawable made at construction; the setters
 * change that drawable's color, stroke, corner radii or gradient rather than replacing the
 * background, and background swaps keep the view's padding.
 */
package cn.ralvovex.daaay.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class RoundView extends LinearLayout {

    /**
     * Both constructors create this, and every setter below needs it.
     */
    private RoundViewDrawable roundViewDrawable;

    public RoundView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        roundViewDrawable = new RoundViewDrawable(context, attrs, 0);
        setBackgroundKeepingPadding(this, roundViewDrawable);
    }

    @Override
    public void setBackgroundColor(int color) {
        // The color fills the rounded background, which stays in place of a plain one.
        roundViewDrawable.setColor(color);
        setBackgroundKeepingPadding(this, roundViewDrawable);
    }

    void setStrokeData(int width, int color) {
        roundViewDrawable.setStrokeData(width, color);
    }

    void setStrokeColor(int color) {
        roundViewDrawable.setStrokeColor(color);
    }

    void setRadius(int radius) {
        roundViewDrawable.setCornerRadius(radius);
    }

    void setEachCornerRadius(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        // Radii go as x,y pairs clockwise from top-left, so bottomRight comes before bottomLeft,
        // and each corner uses one value for both axes.
        float[] radii = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        roundViewDrawable.setCornerRadii(radii);
    }

    void setGradient(int type, GradientDrawable.Orientation orientation, int[] colors) {
        roundViewDrawable.setGradientType(type);
        roundViewDrawable.setOrientation(orientation);
        roundViewDrawable.setColors(colors);
    }

    /**
     * setBackground can replace the padding with the new drawable's own padding, so the four
     * values are read first and put back after.
     */
    void setBackgroundKeepingPadding(View view, @Nullable Drawable background) {
        int padLeft = view.getPaddingLeft();
        int padTop = view.getPaddingTop();
        int padRight = view.getPaddingRight();
        int padBottom = view.getPaddingBottom();
        view.setBackground(background);
        view.setPadding(padLeft, padTop, padRight, padBottom);
    }

    void setBgColor(int color) {
        // Unlike setBackgroundColor, this only changes the drawable's color and does not set the
        // background again.
        roundViewDrawable.setColor(color);
    }
}
