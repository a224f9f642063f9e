/*
 * Wraps the take-photo layout, whose root is itself an ImageView, so there are no children to
 * find. The inflate overloads build R.layout.image_selector_activity_image_select_take_photo and
 * pass the root to bind. bind casts the root and stores the same object as both the private root
 * and the public img field.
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

public final class ImageSelectorActivityImageSelectTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView img;

  private ImageSelectorActivityImageSelectTakePhotoBinding(@NonNull ImageView rootView,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectorActivityImageSelectTakePhotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectorActivityImageSelectTakePhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_selector_activity_image_select_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectorActivityImageSelectTakePhotoBinding bind(@NonNull View rootView) {
    // Null is the only explicit check; since no child IDs are looked up, this binding can never
    // produce the missing-ID error the other bindings throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // img and rootView reference one object. A root of any other view class fails this cast with
    // ClassCastException.
    ImageView img = (ImageView) rootView;

    return new ImageSelectorActivityImageSelectTakePhotoBinding((ImageView) rootView, img);
  }
}
