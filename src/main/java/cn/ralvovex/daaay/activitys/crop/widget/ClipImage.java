package cn.ralvovex.daaay.activitys.crop.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The photo under the mask: one finger moves it, two fingers zoom it. It starts scaled to cover the
 * clip area, centred.
 */
public class ClipImage extends ClipBase {

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private boolean placed;
    private float lastX, lastY, lastSpan;

    public ClipImage(Context context) {
        super(context);
    }

    public ClipImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImagePath(String path) {
        bitmap = BitmapFactory.decodeFile(path);
        placed = false;
        invalidate();
    }

    /** Scales the photo to cover the clip area and centres it. */
    private void place() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float scale = Math.max(Math.max(clipWidth, 1) / bitmap.getWidth(), Math.max(clipHeight, 1) / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!placed) {
            place();
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                lastX = focusX(event);
                lastY = focusY(event);
                lastSpan = span(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = focusX(event), y = focusY(event), span = span(event);
                matrix.postTranslate(x - lastX, y - lastY);
                if (event.getPointerCount() > 1 && lastSpan > 0) {
                    matrix.postScale(span / lastSpan, span / lastSpan, x, y);
                }
                lastX = x;
                lastY = y;
                lastSpan = span;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private static float focusX(MotionEvent event) {
        float sum = 0;
        for (int i = 0; i < event.getPointerCount(); i++) sum += event.getX(i);
        return sum / event.getPointerCount();
    }

    private static float focusY(MotionEvent event) {
        float sum = 0;
        for (int i = 0; i < event.getPointerCount(); i++) sum += event.getY(i);
        return sum / event.getPointerCount();
    }

    private static float span(MotionEvent event) {
        if (event.getPointerCount() < 2) return 0;
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    /** The part of the photo inside the clip area, cut to its shape; null without a photo. */
    public Bitmap getClipRectBitmap() {
        if (bitmap == null || clipWidth <= 0 || clipHeight <= 0) {
            return null;
        }
        if (!placed) {
            place();
        }
        Bitmap out = Bitmap.createBitmap((int) clipWidth, (int) clipHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Matrix m = new Matrix(matrix);
        m.postTranslate(-clipLeft(), -clipTop());
        canvas.drawBitmap(bitmap, m, paint);
        if (clipShape != ClipShape.RECT) {
            Paint shape = new Paint(Paint.ANTI_ALIAS_FLAG);
            shape.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            if (clipShape == ClipShape.CIRCLE) {
                canvas.drawCircle(clipWidth / 2, clipHeight / 2, Math.min(clipWidth, clipHeight) / 2, shape);
            } else if (clipShape == ClipShape.ROUND) {
                canvas.drawRoundRect(0, 0, clipWidth, clipHeight, roundRadius, roundRadius, shape);
            } else if (maskBitmap != null) {
                float scale = clipWidth / maskBitmap.getWidth();
                Matrix mask = new Matrix();
                mask.postScale(scale, scale);
                canvas.drawBitmap(maskBitmap, mask, shape);
            }
        }
        return out;
    }
}
