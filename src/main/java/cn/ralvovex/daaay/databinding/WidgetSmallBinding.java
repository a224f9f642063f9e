/*
 * Wraps the widget_small layout, whose root must be a LinearLayout and which binds no child views:
 * inflate builds the tree, and bind only checks and casts the root.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

public final class WidgetSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout widgetLayout;

  private WidgetSmallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout widgetLayout) {
    this.rootView = rootView;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSmallBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding holding a null root would be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // widgetLayout is the root itself, so it and getRoot are the same object; any other root type
    // throws ClassCastException.
    LinearLayout widgetLayout = (LinearLayout) rootView;

    return new WidgetSmallBinding((LinearLayout) rootView, widgetLayout);
  }
}
