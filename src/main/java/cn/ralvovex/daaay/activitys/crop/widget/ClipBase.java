package cn.ralvovex.daaay.activitys.crop.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * What the crop image and its mask share: the centred clip area's size and shape.
 */
public class ClipBase extends View {

    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int maskColor = 0x99000000;
    protected float clipWidth;
    protected float clipHeight;
    protected ClipShape clipShape = ClipShape.RECT;
    protected float roundRadius;
    protected Bitmap maskBitmap;

    public ClipBase(Context context) {
        super(context);
    }

    public ClipBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClipWidth(float clipWidth) {
        this.clipWidth = clipWidth;
        invalidate();
    }

    public void setClipHeight(float clipHeight) {
        this.clipHeight = clipHeight;
        invalidate();
    }

    public void setClipShape(ClipShape clipShape) {
        this.clipShape = clipShape;
        invalidate();
    }

    public void setMaskImg(Bitmap maskBitmap) {
        this.maskBitmap = maskBitmap;
        invalidate();
    }

    /** The clip area's left edge in this view. */
    protected float clipLeft() {
        return (getWidth() - clipWidth) / 2;
    }

    protected float clipTop() {
        return (getHeight() - clipHeight) / 2;
    }
}
