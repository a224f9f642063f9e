/*
 * Binds the template_bcr layout, whose root is a TemplateLayout, to its date_text, day_text and
 * title_text TextViews. inflate builds the layout, optionally adds it to a parent, then hands the
 * root to bind. bind looks up the three views in a fixed order. It either returns a binding that
 * holds them or throws, naming the first ID it could not find.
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

public final class TemplateBcrBinding implements ViewBinding {
  /**
   * Typed as TemplateLayout, so getRoot gives callers that type without a cast of their own.
   */
  @NonNull
  private final TemplateLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView titleText;

  private TemplateBcrBinding(@NonNull TemplateLayout rootView, @NonNull TextView dateText,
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
  public static TemplateBcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to derive LayoutParams here. Attaching is done by the explicit
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_bcr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBcrBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run date_text, day_text, then title_text. A null from any of them skips the
    // rest, so only one missing ID is reported even when several are absent.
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

      return new TemplateBcrBinding((TemplateLayout) rootView, dateText, dayText, titleText);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. The
    // NullPointerException marks a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
