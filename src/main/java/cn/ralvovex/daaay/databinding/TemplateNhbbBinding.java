/*
 * Binds the template_nhbb layout to its NHBBTemplateLayout root and to date_text, day_text,
 * image_view and title_text. image_view is a SimpleDraweeView; the others are TextViews. inflate
 * produces the detached tree, attaches it when requested, and hands it to bind. bind walks the
 * four IDs in order. It returns the binding only if every one resolves; otherwise it throws,
 * naming the first absent ID. The public fields are final and fixed at construction.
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
import cn.ralvovex.daaay.widget.template.NHBBTemplateLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public final class TemplateNhbbBinding implements ViewBinding {
  @NonNull
  private final NHBBTemplateLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayText;

  /**
   * A Fresco SimpleDraweeView. If the image_view ID sits on a view of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView titleText;

  private TemplateNhbbBinding(@NonNull NHBBTemplateLayout rootView, @NonNull TextView dateText,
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
  public NHBBTemplateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNhbbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNhbbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed with false is used only to generate LayoutParams. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.template_nhbb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNhbbBinding bind(@NonNull View rootView) {
    int id;
    // The order is date_text, day_text, image_view, title_text. Suppose day_text is missing: the
    // block exits with id equal to day_text, and neither image_view nor title_text is checked.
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

      // The cast to NHBBTemplateLayout runs only after all four children are found.
      return new TemplateNhbbBinding((NHBBTemplateLayout) rootView, dateText, dayText, imageView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
