/*
 * Draws the dimmed overlay of the crop screen. It fills the whole view with the mask colour, then
 * cuts out a centred window in the selected shape using DST_OUT, so the image beneath shows
 * through. onMeasure caches the view size, and onDraw centres the inherited clipWidth by
 * clipHeight window in it on every draw.
 */
package cn.ralvovex.daaay.activitys.crop.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

public class ClipMask extends ClipBase {

    /**
     * Cached in onMeasure; the cut-out window is centred in these.
     */
    private float width, height;
    /**
     * Bounds of the cut-out window, recomputed on every draw.
     */
    private float left, top, right, bottom;


    public ClipMask(Context context) {
        super(context);
        this.initAttributeSet(context);
    }

    public ClipMask(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttributeSet(context);
    }

    private void initAttributeSet(Context context) {
        // A software layer makes the DST_OUT cut-outs clear pixels of this view's own drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // Redraws so the window is re-centred for the new size.
        invalidate();
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw mask background, painted plainly: the previous draw left the paint on DST_OUT
        paint.setXfermode(null);
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, width, height, paint);

        // E.g. a view 1080 wide with clipWidth 840 gives left 120 and right 540 + 420 = 960.
        left = (width - clipWidth) / 2;
        top = (height - clipHeight) / 2;
        right = width / 2 + clipWidth / 2;
        bottom = height / 2 + clipHeight / 2;

        // Only the branch matching the current shape runs; with no shape matched, the overlay
        // stays solid.
        if(clipShape==ClipShape.RECT) { drawRect(canvas); }
        if(clipShape==ClipShape.CIRCLE) { drawCircle(canvas); }
        if(clipShape==ClipShape.ROUND) { drawRoundRect(canvas, roundRadius); }
        if(clipShape==ClipShape.MASKIMG) { drawMask(canvas, maskBitmap); }

    }

    // 绘制矩形
    private void drawRect(Canvas canvas){
        // DST_OUT removes mask pixels wherever the shape is drawn, so the colour of the paint does
        // not matter, only its alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawRect(left, top, right, bottom, paint);
    }

    // 绘制圆形
    private void drawCircle(Canvas canvas){
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // Uses half the shorter side, e.g. 840×560 gives 280, centred on the view rather than on
        // left/top.
        float r = clipWidth > clipHeight ? clipHeight / 2 : clipWidth / 2;
        canvas.drawCircle(width/2,height/2, r, paint);
    }

    // 绘制圆角矩形，radius是圆角半径
    private void drawRoundRect(Canvas canvas, float radius){
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // The radius is in pixels and comes from the inherited roundRadius.
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    // 绘制遮罩图
    private void drawMask(Canvas canvas, Bitmap maskBitmap){
        // Without a bitmap, no window is cut and the overlay stays fully dimmed.
        if(maskBitmap==null) return;
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        // 按裁剪宽度等比缩放遮罩图
        float scale = clipWidth/1f/maskBitmap.getWidth();

        Matrix matrix = new Matrix();
        matrix.postScale(scale,scale);
        // Translating after scaling keeps the offset in view pixels; the other order would scale
        // the offset too.
        matrix.postTranslate(left,top);

        // Opaque parts of the mask cut through the overlay, while transparent parts leave it in
        // place.
        canvas.drawBitmap(maskBitmap,matrix,paint);
    }
}
