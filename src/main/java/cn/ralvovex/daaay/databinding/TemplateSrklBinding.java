/*
 * Binds the template_srkl layout to its SRKLTemplateLayout root and to its date_text, day_text and
 * title_text TextViews. Both inflate overloads inflate without attaching, optionally add the view
 * to the parent, and pass the root to bind. bind requires all three IDs to resolve. It returns the
 * binding, or throws naming the first missing ID. getRoot exposes the root as SRKLTemplateLayout.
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
import cn.ralvovex.daaay.widget.template.SRKLTemplateLayout;

public final class TemplateSrklBinding implements ViewBinding {
  /**
   * Typed to SRKLTemplateLayout, so callers of getRoot get that class directly without casting.
   */
  @NonNull
  private final SRKLTemplateLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView titleText;

  private TemplateSrklBinding(@NonNull SRKLTemplateLayout rootView, @NonNull TextView dateText,
      @NonNull TextView dayText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.dayText = dayText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public SRKLTemplateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSrklBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSrklBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides LayoutParams only. attachToParent true requires a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.template_srkl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSrklBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow date_text, day_text, title_text. If day_text is absent, id ends as
    // day_text, the exception names it, and title_text is skipped.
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

      // The root is cast to SRKLTemplateLayout after the child lookups, so a wrongly typed root
      // fails only once every child is present.
      return new TemplateSrklBinding((SRKLTemplateLayout) rootView, dateText, dayText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
