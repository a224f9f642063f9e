/*
 * Builds a rounded-rectangle GradientDrawable from the RoundView XML attributes: a fill color,
 * either per-corner or uniform corner radii, a stroke and an optional two-color gradient. The
 * constructor reads every attribute first, recycles the TypedArray, then applies the values in
 * order. The gradient colors applied last replace the solid fill. setStrokeData records the stroke
 * width so that setStrokeColor can later change only the color.
 */
package cn.ralvovex.daaay.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import cn.ralvovex.daaay.R;

public class RoundViewDrawable extends GradientDrawable {
    /**
     * Last stroke width applied, kept so that setStrokeColor can reapply it unchanged.
     */
    private Integer mStrokeWidth = 0;

    RoundViewDrawable(Context context, AttributeSet attrs, Integer defStyle) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundView, defStyle, 0);

        //普通圆角的全部大小
        int allRadius = a.getDimensionPixelSize(R.styleable.RoundView_rv_radius, 0);

        //各个角的角度大小
        int leftTop = a.getDimensionPixelSize(R.styleable.RoundView_rv_topLeftRadius, 0);
        int rightTop = a.getDimensionPixelSize(R.styleable.RoundView_rv_topRightRadius, 0);
        int leftBottom = a.getDimensionPixelSize(R.styleable.RoundView_rv_bottomLeftRadius, 0);
        int rightBottom = a.getDimensionPixelSize(R.styleable.RoundView_rv_bottomRightRadius, 0);

        //外边框颜色和外边框粗细
        int strokeColor = a.getColor(R.styleable.RoundView_rv_strokeColor, 0xFFFFFFFF);
        int strokeWidth = a.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);

        //渐变---线形渐变
        int gradient_startColor = a.getColor(R.styleable.RoundView_rv_startColor, 0xFFFFFFFF);
        int gradient_endColor = a.getColor(R.styleable.RoundView_rv_gradientEndColor, 0xFF000000);
        int gradientType = a.getInteger(R.styleable.RoundView_rv_gradientMode, -1);
        int gradientOrientation = a.getInteger(R.styleable.RoundView_rv_gradientOrientation, -1);

        //背景颜色
        int backGroundColor = a.getColor(R.styleable.RoundView_rv_backgroundColor, 0xFFFFFFFF);

        a.recycle();
        setColor(backGroundColor);
        // Per-corner radii win if any one is positive, and rv_radius is then ignored; e.g.
        // topLeft=8 with the rest 0 gives only the top-left corner rounded.
        if (leftTop > 0 || rightTop > 0 || leftBottom > 0 || rightBottom > 0) {
            // GradientDrawable takes an x/y pair per corner in the order top-left, top-right,
            // bottom-right, bottom-left, so leftBottom fills the last pair.
            float[] radiusArray = new float[8];
            radiusArray[0] = radiusArray[1] = leftTop;
            radiusArray[2] = radiusArray[3] = rightTop;
            radiusArray[4] = radiusArray[5] = rightBottom;
            radiusArray[6] = radiusArray[7] = leftBottom;
            setCornerRadii(radiusArray);
        } else {
            setCornerRadius(allRadius);
        }
        setStrokeData(strokeWidth, strokeColor);
        // Both mode and orientation must be set; apart from that check their values are not read,
        // and the gradient is linear, top to bottom.
        if (gradientType != -1 && gradientOrientation != -1) {
            int[] colors = new int[]{0, 0};
            colors[0] = gradient_startColor;
            colors[1] = gradient_endColor;

            setGradientType(GradientDrawable.LINEAR_GRADIENT);
            setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            setColors(colors);
        }
    }

    void setStrokeData(Integer width, Integer color) {
        this.mStrokeWidth = width;
        setStroke(width, color);
    }

    /**
     * Keeps the width from the last setStrokeData call, which the constructor always makes.
     */
    void setStrokeColor(Integer color) {
        setStrokeData(mStrokeWidth, color);
    }
}
