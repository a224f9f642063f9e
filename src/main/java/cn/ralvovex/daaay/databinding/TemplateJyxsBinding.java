/*
 * Binds the template_jyxs layout to its JYXSTemplateLayout root and to its date_text, day_text and
 * title_text TextViews. Both inflate overloads inflate the layout without attaching, add it to the
 * parent only when asked, and then call bind. bind requires each of the three IDs to resolve under
 * the root. It returns the populated binding, or throws naming the first ID that returned null.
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
import cn.ralvovex.daaay.widget.template.JYXSTemplateLayout;

public final class TemplateJyxsBinding implements ViewBinding {
  /**
   * Typed to JYXSTemplateLayout, so callers can use that layout's own methods through getRoot with
   * no cast.
   */
  @NonNull
  private final JYXSTemplateLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView titleText;

  private TemplateJyxsBinding(@NonNull JYXSTemplateLayout rootView, @NonNull TextView dateText,
      @NonNull TextView dayText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.dayText = dayText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public JYXSTemplateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateJyxsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateJyxsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root LayoutParams matching that container. Attaching is separate
    // and dereferences parent, so a true attachToParent needs one.
    View root = inflater.inflate(R.layout.template_jyxs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateJyxsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go date_text, day_text, title_text. With date_text present and day_text missing,
    // the loop exits with id set to day_text and title_text is never looked up.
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

      return new TemplateJyxsBinding((JYXSTemplateLayout) rootView, dateText, dayText, titleText);
    }
    // getResourceName renders the failing ID as a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
