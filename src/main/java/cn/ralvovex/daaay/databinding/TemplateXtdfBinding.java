/*
 * Wraps the template_xtdf layout so callers reach its date, day and title text views through typed
 * fields instead of repeated lookups. Both inflate overloads produce the view tree and hand it to
 * bind, which checks that each required child exists and builds the holder. bind can also be
 * called on a tree that is already inflated. The root is itself a TemplateLayout and is exposed
 * twice, through getRoot() and as bgView.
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

public final class TemplateXtdfBinding implements ViewBinding {
  @NonNull
  private final TemplateLayout rootView;

  @NonNull
  public final TemplateLayout bgView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView titleText;

  private TemplateXtdfBinding(@NonNull TemplateLayout rootView, @NonNull TemplateLayout bgView,
      @NonNull TextView dateText, @NonNull TextView dayText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bgView = bgView;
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
  public static TemplateXtdfBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateXtdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build fitting layout params. Attaching is
    // done by the separate addView below, so the view is added at most once and the returned view
    // is the layout root, not the parent.
    View root = inflater.inflate(R.layout.template_xtdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateXtdfBinding bind(@NonNull View rootView) {
    // bgView is the root object itself, cast up front. A root of any other type ends bind with a
    // ClassCastException before any child lookup runs.
    TemplateLayout bgView = (TemplateLayout) rootView;

    // id always holds the ID currently being looked up. When a break leaves the block, the error
    // message names the first missing view, checked in the order date_text, day_text, title_text.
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

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new TemplateXtdfBinding((TemplateLayout) rootView, bgView, dateText, dayText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
