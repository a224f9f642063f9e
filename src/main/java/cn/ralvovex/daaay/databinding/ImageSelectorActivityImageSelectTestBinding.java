/*
 * Gives typed access to the views of the image-selection test screen: eight buttons, a grid, a
 * text view and a ZoomImageView from com.waterfairy.imageselect.widget. The inflate overloads
 * create the tree from R.layout.image_selector_activity_image_select_test and delegate to bind,
 * which also accepts an already inflated tree. bind finds all eleven children by ID in declaration
 * order and stops at the first absent one. Otherwise it builds the binding around the LinearLayout
 * root.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

import com.waterfairy.imageselect.widget.ZoomImageView;

public final class ImageSelectorActivityImageSelectTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button crop;

  @NonNull
  public final Button crop2;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final Button query;

  @NonNull
  public final Button selectImg;

  @NonNull
  public final Button show;

  @NonNull
  public final Button showOne;

  @NonNull
  public final Button takePhoto;

  @NonNull
  public final TextView text;

  @NonNull
  public final Button toBinary;

  /**
   * Typed as the library's ZoomImageView, so the element with ID zoom_img must be that class or a
   * subclass. findViewById's generic result is assigned without an explicit cast, so a mismatch
   * surfaces as ClassCastException inside bind.
   */
  @NonNull
  public final ZoomImageView zoomImg;

  private ImageSelectorActivityImageSelectTestBinding(@NonNull LinearLayout rootView,
      @NonNull Button crop, @NonNull Button crop2, @NonNull GridView gridView,
      @NonNull Button query, @NonNull Button selectImg, @NonNull Button show,
      @NonNull Button showOne, @NonNull Button takePhoto, @NonNull TextView text,
      @NonNull Button toBinary, @NonNull ZoomImageView zoomImg) {
    this.rootView = rootView;
    this.crop = crop;
    this.crop2 = crop2;
    this.gridView = gridView;
    this.query = query;
    this.selectImg = selectImg;
    this.show = show;
    this.showOne = showOne;
    this.takePhoto = takePhoto;
    this.text = text;
    this.toBinary = toBinary;
    this.zoomImg = zoomImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectorActivityImageSelectTestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: null parent and no attaching, so the root carries no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectorActivityImageSelectTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_selector_activity_image_select_test, parent, false);
    // This is the only place the root gets attached, because the inflater was told not to.
    // Inflating with attachToRoot true would have returned parent instead of the layout root that
    // bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectorActivityImageSelectTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so at the break it still names the view that was not
    // found. For example, if crop and crop2 exist but grid_view does not, the exception names
    // grid_view, and query through zoom_img are never checked.
    missingId: {
      id = R.id.crop;
      Button crop = rootView.findViewById(id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.crop2;
      Button crop2 = rootView.findViewById(id);
      if (crop2 == null) {
        break missingId;
      }

      id = R.id.grid_view;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.query;
      Button query = rootView.findViewById(id);
      if (query == null) {
        break missingId;
      }

      id = R.id.select_img;
      Button selectImg = rootView.findViewById(id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.show;
      Button show = rootView.findViewById(id);
      if (show == null) {
        break missingId;
      }

      id = R.id.show_one;
      Button showOne = rootView.findViewById(id);
      if (showOne == null) {
        break missingId;
      }

      id = R.id.take_photo;
      Button takePhoto = rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toBinary;
      Button toBinary = rootView.findViewById(id);
      if (toBinary == null) {
        break missingId;
      }

      id = R.id.zoom_img;
      ZoomImageView zoomImg = rootView.findViewById(id);
      if (zoomImg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast then requires the layout's top
      // element to be a LinearLayout.
      return new ImageSelectorActivityImageSelectTestBinding((LinearLayout) rootView, crop, crop2,
          gridView, query, selectImg, show, showOne, takePhoto, text, toBinary, zoomImg);
    }
    // The message carries the resource name rather than the integer ID, so the missing view can be
    // matched to its entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
