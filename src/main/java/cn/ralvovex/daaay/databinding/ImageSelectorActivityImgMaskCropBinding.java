/*
 * Binds the masked crop layout: two TextViews at cancel_btn and ensure_btn, a title TextView and a
 * ClipView from the app's own crop widget package, under a LinearLayout root. The inflate
 * overloads build R.layout.image_selector_activity_img_mask_crop and delegate to bind. bind finds
 * the four children in order. It throws a NullPointerException naming the first missing ID, or
 * returns a binding whose fields are all non-null.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.crop.widget.ClipView;

public final class ImageSelectorActivityImgMaskCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Typed as the app's ClipView, so the clip element must be that class or a subclass, otherwise
   * bind throws ClassCastException.
   */
  @NonNull
  public final ClipView clip;

  @NonNull
  public final TextView ensureBtn;

  @NonNull
  public final TextView titleText;

  private ImageSelectorActivityImgMaskCropBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ClipView clip, @NonNull TextView ensureBtn,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.clip = clip;
    this.ensureBtn = ensureBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectorActivityImgMaskCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectorActivityImgMaskCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout parameters and return the layout
    // root. The optional addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.image_selector_activity_img_mask_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectorActivityImgMaskCropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break leaves it on the absent view. For example, if
    // cancel_btn and clip are found but ensure_btn is missing, the exception names ensure_btn, and
    // title_text is never checked.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clip;
      ClipView clip = rootView.findViewById(id);
      if (clip == null) {
        break missingId;
      }

      id = R.id.ensure_btn;
      TextView ensureBtn = rootView.findViewById(id);
      if (ensureBtn == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a LinearLayout for this
      // cast.
      return new ImageSelectorActivityImgMaskCropBinding((LinearLayout) rootView, cancelBtn, clip,
          ensureBtn, titleText);
    }
    // getResourceName yields the package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
