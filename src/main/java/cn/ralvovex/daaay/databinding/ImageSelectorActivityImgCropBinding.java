/*
 * Binds the image-crop layout: a back ImageView, a Button and an ImageCropView from
 * com.waterfairy.imageselect.widget, under a LinearLayout root. The inflate overloads build
 * R.layout.image_selector_activity_img_crop and pass it to bind. bind looks up the three children
 * in order, throws for the first absent one, and otherwise returns a binding whose fields are all
 * non-null.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

import com.waterfairy.imageselect.widget.ImageCropView;

public final class ImageSelectorActivityImgCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button ensureButton;

  /**
   * Typed as ImageCropView, so the img element must be that class or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageCropView img;

  private ImageSelectorActivityImgCropBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull Button ensureButton, @NonNull ImageCropView img) {
    this.rootView = rootView;
    this.back = back;
    this.ensureButton = ensureButton;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectorActivityImgCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectorActivityImgCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.image_selector_activity_img_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectorActivityImgCropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup. For example, if back is found but ensure_button is not, id
    // holds R.id.ensure_button at the throw, and img is never looked up.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ensure_button;
      Button ensureButton = rootView.findViewById(id);
      if (ensureButton == null) {
        break missingId;
      }

      id = R.id.img;
      ImageCropView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails after all three lookups have
      // succeeded.
      return new ImageSelectorActivityImgCropBinding((LinearLayout) rootView, back, ensureButton,
          img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
