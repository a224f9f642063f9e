/*
 * Shows the configured image in a ClipView, optionally overlaid with a mask bitmap, and returns
 * the cropped image to the caller. The Config comes from the "config" extra that ImageCrop.start
 * sets. Its clip area is sized from the screen width and the config's ratio. Confirm saves the
 * cropped bitmap as a PNG and returns its path under "url". Cancel just finishes.
 */
package cn.ralvovex.daaay.activitys.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.base.BaseActivity;
import cn.ralvovex.daaay.activitys.crop.widget.ClipView;
import cn.ralvovex.daaay.utils.DensityUtil;
import cn.ralvovex.daaay.utils.ImageHelper;

import java.io.File;
import java.util.Date;

public class ImageMaskCropActivity extends BaseActivity implements View.OnClickListener {

    private ImageCrop.Config mConfig;

    private ClipView mClipView;

    private View mCancelBtn;
    private View mEnsureBtn;
    private TextView mTitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.image_selector_activity_img_mask_crop);

        mClipView = findViewById(R.id.clip);
        mCancelBtn = findViewById(R.id.cancel_btn);
        mEnsureBtn = findViewById(R.id.ensure_btn);
        mTitleText = findViewById(R.id.title_text);

        mCancelBtn.setOnClickListener(this);
        mEnsureBtn.setOnClickListener(this);

        Intent intent = getIntent();
        // mConfig is used straight away, so this activity must be started with the "config" extra.
        mConfig = intent.getParcelableExtra("config");

        String url = mConfig.getFileUrl();
        mClipView.setImagePath(url);
        mClipView.setClipShape(mConfig.getClipShape());

        // 裁剪View初始大小 宽度为屏幕宽度减去两侧边距，高度由宽度和宽高比计算出来
        DisplayMetrics metric = getResources().getDisplayMetrics();
        // Leaves a 40dp margin on each side; e.g. a 1080px screen at density 3 gives 1080 - 120*2
        // = 840.
        int clipWidth = metric.widthPixels - DensityUtil.dip2px(this,40) * 2;
        // 由宽高比计算高度
        int clipHeight = (int)(clipWidth / mConfig.getClipRatio());
        mClipView.setClipWidth(clipWidth);
        mClipView.setClipHeight(clipHeight);

        // A resource id of 0 means no mask.
        if (mConfig.getMaskResultId()!=0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mConfig.getMaskResultId());
            mClipView.setMaskImg(bitmap);
        }
    }

    @Override
    public void onClick(View v) {
        if(v==mCancelBtn){
            // No setResult here, so the caller receives RESULT_CANCELED.
            finish();
        }else if(v==mEnsureBtn){
            // The result is RESULT_OK even when cropping or saving fails; in that case the intent
            // simply lacks "url".
            Intent i = new Intent();
            Bitmap bitmap = mClipView.getClipRectBitmap();
            if(bitmap!=null) {
                // The current time in milliseconds keeps file names distinct between crops.
                File f = ImageHelper.saveFile(this,bitmap,"crop-img-"+ new Date().getTime()+".png");
                if(f!=null) {
                    i.putExtra("url", f.getPath());
                }
            }
            setResult(RESULT_OK, i);
            finish();
        }
    }
}
