/*
 * Displays an image cut to the shape of a mask drawable. mask scales the source to the view's
 * layout width and height, draws the mask over it with DST_IN so only image pixels under the
 * mask's opaque parts remain, and sets the result as the view's bitmap. setImageURI loads through
 * Fresco and hands decoded bitmaps to mask through a postprocessor.
 */
package cn.ralvovex.daaay.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.util.AttributeSet;

import cn.ralvovex.daaay.R;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

@SuppressLint("ResourceAsColor")
public class MaskImageView extends SimpleDraweeView {

    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs layout params whose width and height are positive pixel sizes, not MATCH_PARENT or
     * WRAP_CONTENT, and a mask image at least that large, since both go straight into
     * Bitmap.createBitmap as sizes.
     */
    public void mask(Bitmap src, int maskResId) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int maskWidth = this.getLayoutParams().width;
        int maskHeight = this.getLayoutParams().height;
        Matrix maskMatrix = new Matrix();
        maskMatrix.postScale(1.08f, 1.08f);
        Bitmap mask = BitmapFactory.decodeResource(getResources(), maskResId);
        // Cuts a maskWidth by maskHeight region from the mask's top-left and scales it by 1.08,
        // e.g. a 100 by 100 view gives a 108 by 108 mask, of which only the top-left 100 by 100
        // lands on dest.
        mask = Bitmap.createBitmap(mask, 0, 0, maskWidth, maskHeight, maskMatrix, true);

        Matrix matrix = new Matrix();
        // Each axis scales on its own, so the aspect ratio is not kept: a 400 by 300 source in a
        // 100 by 100 view scales by 0.25 and about 0.33.
        matrix.postScale((float) maskWidth / srcWidth, (float) maskHeight / srcHeight);//将该图片缩放到遮罩尺寸
        src = Bitmap.createBitmap(src, 0, 0, srcWidth, srcHeight, matrix, true);//创建缩放后图片
        Bitmap dest = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dest);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        // DST_IN keeps what is already drawn where the mask is opaque, weighted by the mask's
        // alpha, and clears it elsewhere, so the image must be drawn before the mask.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);//创建图形混合模式
        paint.setXfermode(xfermode);
        canvas.drawBitmap(src, 0, 0, null);//画入头像
        canvas.drawBitmap(mask, 0, 0, paint);//画入遮罩
        setImageBitmap(dest);
    }

    public void mask(int headResId, int maskResId){
        Bitmap head = BitmapFactory.decodeResource(getResources(), headResId);//头像
        mask(head, maskResId);
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        AbstractDraweeControllerBuilder builder = getControllerBuilder()
                .setOldController(getController())
                .setCallerContext(callerContext);
        ImageDecodeOptions imageDecodeOptions = ImageDecodeOptions.newBuilder().build();
        // FULL_FETCH lets the request go on to fetch the source rather than stopping at caches.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setImageDecodeOptions(imageDecodeOptions)
                .setRotationOptions(RotationOptions.autoRotate())
                .setLocalThumbnailPreviewsEnabled(true)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .setProgressiveRenderingEnabled(true)//渐进式加载
                .setPostprocessor(new BasePostprocessor() {
                    // The result reaches the view through setImageBitmap inside mask, not through
                    // the bitmap handed to process. process runs on the pipeline's background
                    // thread, so the mask is posted to the view's thread, where setImageBitmap also
                    // detaches the controller and so drops the unmasked result.
                    @Override
                    public void process(Bitmap bitmap) {
                        // 给图片加上遮罩
                        post(() -> mask(bitmap,R.drawable.yqrj_mask));

                    }
                })
                .build();

        builder.setImageRequest(request);
        setController(builder.build());
    }
}
