/*
 * Binds the single-image display layout: a back ImageView, a title TextView, the RelativeLayout
 * rel_top and a ZoomImageView for the picture. Inflation goes through the inflate overloads into
 * bind. bind looks up four child IDs in order and throws, naming the first one that is missing.
 * The root RelativeLayout is stored twice, privately as root for getRoot and publicly as rootView,
 * and both fields refer to one object.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

import com.waterfairy.imageselect.widget.ZoomImageView;

public final class ImageSelectorActivityImageShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ZoomImageView image;

  @NonNull
  public final RelativeLayout relTop;

  /**
   * Same object as root. It is set from the cast in bind rather than from an ID lookup, so no
   * missing-ID check covers it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  private ImageSelectorActivityImageShowBinding(@NonNull RelativeLayout root,
      @NonNull ImageView back, @NonNull ZoomImageView image, @NonNull RelativeLayout relTop,
      @NonNull RelativeLayout rootView, @NonNull TextView title) {
    this.root = root;
    this.back = back;
    this.image = image;
    this.relTop = relTop;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageSelectorActivityImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectorActivityImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching, when requested, is
    // done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.image_selector_activity_image_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectorActivityImageShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.image;
      ZoomImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = rootView.findViewById(id);
      if (relTop == null) {
        break missingId;
      }

      // This cast runs before the title lookup. So a root that is not a RelativeLayout throws
      // ClassCastException, and a missing title is never reported in that case.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ImageSelectorActivityImageShowBinding((RelativeLayout) rootView, back, image,
          relTop, rootView_, title);
    }
    // id still holds the failed lookup's ID. For example, if back and image were found but rel_top
    // was not, it holds R.id.rel_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
