/*
 * Binds the template_wwdgs layout to its WMDGSTemplateLayout root and seven child views. There are
 * three ImageViews for bottom, decoration and top, a SimpleDraweeView at inner_image_view, and
 * TextViews for date, day and title. inflate builds the tree detached, adds it to the parent on
 * request, and hands it to bind. bind resolves all seven IDs in a fixed order and builds the
 * binding only when every one is present. The first missing ID is named in the thrown exception.
 * The public fields are final and set once in the private constructor.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.widget.template.WMDGSTemplateLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public final class TemplateWwdgsBinding implements ViewBinding {
  /**
   * This is the root view returned by getRoot. bind casts the root to WMDGSTemplateLayout, so a
   * root of any other class is rejected there.
   */
  @NonNull
  private final WMDGSTemplateLayout rootView;

  @NonNull
  public final ImageView bottomImageView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final ImageView decorationImageView;

  @NonNull
  public final SimpleDraweeView innerImageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topImageView;

  private TemplateWwdgsBinding(@NonNull WMDGSTemplateLayout rootView,
      @NonNull ImageView bottomImageView, @NonNull TextView dateText, @NonNull TextView dayText,
      @NonNull ImageView decorationImageView, @NonNull SimpleDraweeView innerImageView,
      @NonNull TextView titleText, @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.bottomImageView = bottomImageView;
    this.dateText = dateText;
    this.dayText = dayText;
    this.decorationImageView = decorationImageView;
    this.innerImageView = innerImageView;
    this.titleText = titleText;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public WMDGSTemplateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateWwdgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateWwdgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams for that container.
    // The later addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.template_wwdgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateWwdgsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is bottom_image_view, date_text, day_text, decoration_image_view,
    // inner_image_view, title_text, top_image_view. Suppose only decoration_image_view is missing.
    // The first three views are found, the block exits with id set to decoration_image_view, and
    // the last three are never looked up.
    missingId: {
      id = R.id.bottom_image_view;
      ImageView bottomImageView = rootView.findViewById(id);
      if (bottomImageView == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.decoration_image_view;
      ImageView decorationImageView = rootView.findViewById(id);
      if (decorationImageView == null) {
        break missingId;
      }

      id = R.id.inner_image_view;
      SimpleDraweeView innerImageView = rootView.findViewById(id);
      if (innerImageView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_image_view;
      ImageView topImageView = rootView.findViewById(id);
      if (topImageView == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed. The constructor order must match
      // the parameter list, because several arguments share the same type and the compiler would
      // not catch a swap.
      return new TemplateWwdgsBinding((WMDGSTemplateLayout) rootView, bottomImageView, dateText,
          dayText, decorationImageView, innerImageView, titleText, topImageView);
    }
    // getResourceName converts the failing ID into its resource name. The NullPointerException
    // therefore reports exactly one missing view, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
