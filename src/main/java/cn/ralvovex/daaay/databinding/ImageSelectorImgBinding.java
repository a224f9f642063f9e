/*
 * Wraps the image_selector_img layout, whose root must be a RelativeLayout, and exposes its one
 * ZoomImageView child so callers skip repeated lookups. Both inflate overloads end in bind, which
 * does the lookup once and throws if the view is absent.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

import com.waterfairy.imageselect.widget.ZoomImageView;

public final class ImageSelectorImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZoomImageView img;

  private ImageSelectorImgBinding(@NonNull RelativeLayout rootView, @NonNull ZoomImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectorImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectorImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.image_selector_img, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectorImgBinding bind(@NonNull View rootView) {
    ZoomImageView img = rootView.findViewById(R.id.img);
    if (img == null) {
      String missingId = rootView.getResources().getResourceName(R.id.img);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root itself must be a RelativeLayout or this cast throws.
    return new ImageSelectorImgBinding((RelativeLayout) rootView, img);
  }
}
