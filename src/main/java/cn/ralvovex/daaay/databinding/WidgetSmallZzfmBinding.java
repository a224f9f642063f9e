/*
 * Binds the views of the widget_small_zzfm layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind. bind finds each required child by
 * ID and throws if one is missing. The root must itself be a FrameLayout, and it fills both
 * rootView and widgetLayout, so those two fields hold the same object.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

public final class WidgetSmallZzfmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView widgetBg;

  @NonNull
  public final FrameLayout widgetLayout;

  private WidgetSmallZzfmBinding(@NonNull FrameLayout rootView, @NonNull TextView dayText,
      @NonNull TextView titleText, @NonNull ImageView widgetBg, @NonNull FrameLayout widgetLayout) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.titleText = titleText;
    this.widgetBg = widgetBg;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSmallZzfmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSmallZzfmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params, while the
    // returned view is still the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.widget_small_zzfm, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSmallZzfmBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup record its ID and jump to one shared error path.
    missingId: {
      // Lookups run in the order day_text, title_text, widget_bg, so only the first missing view
      // is reported.
      TextView dayText = rootView.findViewById(R.id.day_text);
      if (dayText == null) {
        id = R.id.day_text;
        break missingId;
      }
      TextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        id = R.id.title_text;
        break missingId;
      }
      ImageView widgetBg = rootView.findViewById(R.id.widget_bg);
      if (widgetBg == null) {
        id = R.id.widget_bg;
        break missingId;
      }

      // The root is cast rather than looked up, so a non-FrameLayout root raises
      // ClassCastException instead of the missing-view error.
      FrameLayout widgetLayout = (FrameLayout) rootView;

      return new WidgetSmallZzfmBinding((FrameLayout) rootView, dayText, titleText, widgetBg,
          widgetLayout);
    }
    // Converts the int ID to its package:type/entry name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
