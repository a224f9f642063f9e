/*
 * Binds the template_jybd layout, rooted at a TemplateLayout, to its date_text and day_text
 * TextViews, an image_view SimpleDraweeView and a title_text TextView. inflate inflates detached,
 * optionally adds the root to a parent, and delegates to bind. bind fetches the four children in
 * order and builds the binding once all are found. Otherwise it throws a NullPointerException that
 * names the first absent ID.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.widget.TemplateLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public final class TemplateJybdBinding implements ViewBinding {
  @NonNull
  private final TemplateLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView titleText;

  private TemplateJybdBinding(@NonNull TemplateLayout rootView, @NonNull TextView dateText,
      @NonNull TextView dayText, @NonNull SimpleDraweeView imageView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.dayText = dayText;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TemplateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateJybdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateJybdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false keeps the parent's LayoutParams while deferring the add.
    // That add needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.template_jybd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateJybdBinding bind(@NonNull View rootView) {
    int id;
    // The order is date_text, day_text, image_view, title_text. Only the first missing one is
    // reported, because break skips every later lookup.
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

      id = R.id.image_view;
      SimpleDraweeView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast to TemplateLayout happens last. If the root is some other view type, the
      // call throws ClassCastException even when all children exist.
      return new TemplateJybdBinding((TemplateLayout) rootView, dateText, dayText, imageView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
