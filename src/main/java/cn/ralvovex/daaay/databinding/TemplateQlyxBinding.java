/*
 * Binds the template_qlyx layout, rooted at a TemplateLayout, to its date_text, day_text and
 * title_text TextViews. inflate inflates detached, adds the root to a parent only when
 * attachToParent is true, and then calls bind. bind looks up the children in a fixed order. It
 * builds the binding from them, or throws a NullPointerException naming the first ID that is
 * missing.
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

public final class TemplateQlyxBinding implements ViewBinding {
  /**
   * Stored as TemplateLayout. bind's cast fails with ClassCastException if the root is any other
   * view class.
   */
  @NonNull
  private final TemplateLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView titleText;

  private TemplateQlyxBinding(@NonNull TemplateLayout rootView, @NonNull TextView dateText,
      @NonNull TextView dayText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.dayText = dayText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TemplateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateQlyxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateQlyxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root LayoutParams of the parent's
    // kind. The separate addView dereferences parent.
    View root = inflater.inflate(R.layout.template_qlyx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateQlyxBinding bind(@NonNull View rootView) {
    int id;
    // The sequence is date_text, day_text, title_text. Breaking on the first null leaves id
    // pointing at that view, so, for example, a missing date_text is reported even if the other
    // two are also absent.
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

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new TemplateQlyxBinding((TemplateLayout) rootView, dateText, dayText, titleText);
    }
    // getResourceName expands the failing numeric ID into its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
