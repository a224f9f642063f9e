/*
 * Wraps the template_yqrj layout, whose root is a YQRJTemplateLayout, and exposes typed fields for
 * its date, day and title text views plus a decoration ImageView and an inner SimpleDraweeView.
 * Both inflate overloads build the tree from the layout and pass it to bind. bind does every
 * lookup once and returns a holder whose final fields keep those same view objects. bind also
 * accepts trees inflated elsewhere, as long as they contain all five IDs.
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
import cn.ralvovex.daaay.widget.template.YQRJTemplateLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public final class TemplateYqrjBinding implements ViewBinding {
  @NonNull
  private final YQRJTemplateLayout rootView;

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

  private TemplateYqrjBinding(@NonNull YQRJTemplateLayout rootView, @NonNull TextView dateText,
      @NonNull TextView dayText, @NonNull ImageView decorationImageView,
      @NonNull SimpleDraweeView innerImageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.dayText = dayText;
    this.decorationImageView = decorationImageView;
    this.innerImageView = innerImageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public YQRJTemplateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateYqrjBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so the flag is fixed to false and the result
    // has no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateYqrjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root. With true, the inflater would
    // return parent instead, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.template_yqrj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateYqrjBinding bind(@NonNull View rootView) {
    // The labeled block exits on the first null lookup and leaves id at that view's ID. The code
    // after the block turns that ID into a resource name for the NullPointerException. For
    // example, if both inner_image_view and title_text are missing, only inner_image_view is
    // reported, because it is checked first.
    int id;
    missingId: {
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

      // The root cast happens only after all five children are found. A wrong root type therefore
      // surfaces as a ClassCastException only for a tree that has every ID.
      return new TemplateYqrjBinding((YQRJTemplateLayout) rootView, dateText, dayText,
          decorationImageView, innerImageView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
