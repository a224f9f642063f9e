/*
 * Binds the template_ltxq layout, rooted at a TemplateLayout, to its date_text, day_text and
 * title_text TextViews. Inflation always happens detached; the optional addView and the call to
 * bind follow it. bind checks each ID in a fixed order. It constructs the binding only when all
 * three resolve, and otherwise throws with the first missing ID's resource name.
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

public final class TemplateLtxqBinding implements ViewBinding {
  /**
   * The root's static type is TemplateLayout, so the cast in bind rejects any other root view
   * type.
   */
  @NonNull
  private final TemplateLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView titleText;

  private TemplateLtxqBinding(@NonNull TemplateLayout rootView, @NonNull TextView dateText,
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
  public static TemplateLtxqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateLtxqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false yields parent-appropriate LayoutParams without
    // adding the view twice when addView runs below.
    View root = inflater.inflate(R.layout.template_ltxq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateLtxqBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if title_text alone is missing, date_text and
    // day_text are found and the message names title_text.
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

      return new TemplateLtxqBinding((TemplateLayout) rootView, dateText, dayText, titleText);
    }
    // Reached only by a break out of the block above. A successful lookup of every view returns
    // from inside the block instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
