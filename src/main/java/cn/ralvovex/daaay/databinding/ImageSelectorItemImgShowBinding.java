/*
 * Binds the image_selector_item_img_show layout: a LinearLayout root holding a CheckBox, an
 * ImageView and a RelativeLayout child. bind looks each one up in turn and either returns a
 * binding with all three or throws naming the first id it could not find; the inflate overloads
 * feed bind a freshly created tree.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

public final class ImageSelectorItemImgShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  /**
   * Child with the root_view id, not the binding's root.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ImageSelectorItemImgShowBinding(@NonNull LinearLayout root, @NonNull CheckBox checkBox,
      @NonNull ImageView imageView, @NonNull RelativeLayout rootView) {
    this.root = root;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageSelectorItemImgShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectorItemImgShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_selector_item_img_show, parent, false);
    // Attaching needs a non-null parent; with attachToParent false the parent only supplies layout
    // params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectorItemImgShowBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id first, so a break leaves id pointing at the missing view, e.g. check_box
    // when the layout has no checkbox.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.root_view;
      RelativeLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      return new ImageSelectorItemImgShowBinding((LinearLayout) rootView, checkBox, imageView,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
