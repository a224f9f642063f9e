/*
 * Binds the image_selector_item_image_select_img layout, whose root is itself an ImageView with no
 * children looked up. inflate creates the view and bind wraps it, so getRoot is the only accessor.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

public final class ImageSelectorItemImageSelectImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ImageSelectorItemImageSelectImgBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectorItemImageSelectImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectorItemImageSelectImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_selector_item_image_select_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectorItemImageSelectImgBinding bind(@NonNull View rootView) {
    // Explicit null guard, since no child lookup exists here that would otherwise fail on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an ImageView.
    return new ImageSelectorItemImageSelectImgBinding((ImageView) rootView);
  }
}
