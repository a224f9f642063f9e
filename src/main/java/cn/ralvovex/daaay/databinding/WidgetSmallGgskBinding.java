/*
 * Gives typed access to the views of the widget_small_ggsk layout, whose root must be a
 * FrameLayout. inflate builds the tree and passes its root to bind, which looks up three children
 * by ID and throws on the first one it cannot find.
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

public final class WidgetSmallGgskBinding implements ViewBinding {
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

  private WidgetSmallGgskBinding(@NonNull FrameLayout rootView, @NonNull TextView dayText,
      @NonNull TextView titleText, @NonNull ImageView widgetBg,
      @NonNull FrameLayout widgetLayout) {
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
  public static WidgetSmallGgskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSmallGgskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the optional attach happens through
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_small_ggsk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSmallGgskBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is updated before every lookup so the break leaves it on the failing view; if day_text is
    // missing, the block exits at once and neither title_text nor widget_bg is looked up.
    missingId: {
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

      id = R.id.widget_bg;
      ImageView widgetBg = rootView.findViewById(id);
      if (widgetBg == null) {
        break missingId;
      }

      // No lookup here: widgetLayout is the root cast to FrameLayout, the same object getRoot
      // returns, and a non-FrameLayout root throws ClassCastException.
      FrameLayout widgetLayout = (FrameLayout) rootView;

      return new WidgetSmallGgskBinding((FrameLayout) rootView, dayText, titleText, widgetBg,
          widgetLayout);
    }
    // Reached only by a break; the saved ID is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
