package cn.ralvovex.daaay.activitys.crop.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.ralvovex.daaay.databinding.ViewClipBinding;

/**
 * The crop screen's view (view_clip): the movable photo under the mask that frames the clip area.
 */
public class ClipView extends FrameLayout {

    private final ViewClipBinding binding;

    public ClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewClipBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setImagePath(String path) {
        binding.clipImg.setImagePath(path);
    }

    public void setClipShape(ClipShape shape) {
        binding.clipImg.setClipShape(shape);
        binding.clipMask.setClipShape(shape);
    }

    public void setClipWidth(float width) {
        binding.clipImg.setClipWidth(width);
        binding.clipMask.setClipWidth(width);
    }

    public void setClipHeight(float height) {
        binding.clipImg.setClipHeight(height);
        binding.clipMask.setClipHeight(height);
    }

    public void setMaskImg(Bitmap bitmap) {
        binding.clipImg.setMaskImg(bitmap);
        binding.clipMask.setMaskImg(bitmap);
    }

    public Bitmap getClipRectBitmap() {
        return binding.clipImg.getClipRectBitmap();
    }
}
