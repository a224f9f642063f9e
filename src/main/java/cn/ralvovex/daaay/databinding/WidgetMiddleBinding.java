/*
 * Gives typed access to the ten required views of the widget_middle layout. inflate builds the
 * view tree and passes its root to bind, which looks up each child by ID. bind then either returns
 * a binding or throws, naming the first ID it could not find. Every field is final and set once,
 * so a binding never holds a null view.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

public final class WidgetMiddleBinding implements ViewBinding {
  /**
   * The inflated top view, returned by getRoot; bind casts it to LinearLayout, so a root of any
   * other type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day1Text;

  @NonNull
  public final TextView day2Text;

  @NonNull
  public final TextView day3Text;

  @NonNull
  public final TextView title1Text;

  @NonNull
  public final TextView title2Text;

  @NonNull
  public final TextView title3Text;

  @NonNull
  public final LinearLayout titleBg1;

  @NonNull
  public final LinearLayout titleBg2;

  @NonNull
  public final LinearLayout titleBg3;

  @NonNull
  public final LinearLayout widgetLayout;

  /**
   * Private so that bind is the only way in, and bind passes only views that passed their null
   * checks.
   */
  private WidgetMiddleBinding(@NonNull LinearLayout rootView, @NonNull TextView day1Text,
      @NonNull TextView day2Text, @NonNull TextView day3Text, @NonNull TextView title1Text,
      @NonNull TextView title2Text, @NonNull TextView title3Text, @NonNull LinearLayout titleBg1,
      @NonNull LinearLayout titleBg2, @NonNull LinearLayout titleBg3,
      @NonNull LinearLayout widgetLayout) {
    this.rootView = rootView;
    this.day1Text = day1Text;
    this.day2Text = day2Text;
    this.day3Text = day3Text;
    this.title1Text = title1Text;
    this.title2Text = title2Text;
    this.title3Text = title3Text;
    this.titleBg1 = titleBg1;
    this.titleBg2 = titleBg2;
    this.titleBg3 = titleBg3;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // forced off here and done by hand below.
    View root = inflater.inflate(R.layout.widget_middle, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing child makes bind throw while the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static WidgetMiddleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step stores the ID before looking it up, so a break leaves id on the view that failed.
    // For example, if day1_text resolves but day2_text does not, the block exits with id equal to
    // R.id.day2_text and the remaining eight lookups never run.
    missingId: {
      id = R.id.day1_text;
      TextView day1Text = rootView.findViewById(id);
      if (day1Text == null) {
        break missingId;
      }

      id = R.id.day2_text;
      TextView day2Text = rootView.findViewById(id);
      if (day2Text == null) {
        break missingId;
      }

      id = R.id.day3_text;
      TextView day3Text = rootView.findViewById(id);
      if (day3Text == null) {
        break missingId;
      }

      id = R.id.title1_text;
      TextView title1Text = rootView.findViewById(id);
      if (title1Text == null) {
        break missingId;
      }

      id = R.id.title2_text;
      TextView title2Text = rootView.findViewById(id);
      if (title2Text == null) {
        break missingId;
      }

      id = R.id.title3_text;
      TextView title3Text = rootView.findViewById(id);
      if (title3Text == null) {
        break missingId;
      }

      id = R.id.title_bg1;
      LinearLayout titleBg1 = rootView.findViewById(id);
      if (titleBg1 == null) {
        break missingId;
      }

      id = R.id.title_bg2;
      LinearLayout titleBg2 = rootView.findViewById(id);
      if (titleBg2 == null) {
        break missingId;
      }

      id = R.id.title_bg3;
      LinearLayout titleBg3 = rootView.findViewById(id);
      if (titleBg3 == null) {
        break missingId;
      }

      id = R.id.widget_layout;
      LinearLayout widgetLayout = rootView.findViewById(id);
      if (widgetLayout == null) {
        break missingId;
      }

      return new WidgetMiddleBinding((LinearLayout) rootView, day1Text, day2Text, day3Text,
          title1Text, title2Text, title3Text, titleBg1, titleBg2, titleBg3, widgetLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
