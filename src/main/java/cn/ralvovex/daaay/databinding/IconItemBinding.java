package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

/**
 * A view binding class for the layout `icon_item.xml`.
 */
public final class IconItemBinding implements ViewBinding {
  /**
   * Root must be a LinearLayout. check_box is bound as an ImageView, so any view under that ID
   * that is not an ImageView makes the cast throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID check_box.
   */
  @NonNull
  public final ImageView checkBox;

  /**
   * The view with ID icon.
   */
  @NonNull
  public final ImageView icon;

  /**
   * The view with ID pro_text.
   */
  @NonNull
  public final TextView proText;

  /**
   * The view with ID title_text.
   */
  @NonNull
  public final TextView titleText;

  private IconItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkBox,
      @NonNull ImageView icon, @NonNull TextView proText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.icon = icon;
    this.proText = proText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding class.
   */
  @NonNull
  public static IconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view binding class on the parent.
   */
  @NonNull
  public static IconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses parent only for layout params; the view is added afterwards if requested.
    // A null parent with attachToParent true fails at addView.
    View view = inflater.inflate(R.layout.icon_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the view tree of this view binding class.
   */
  @NonNull
  public static IconItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run check_box, icon, pro_text, title_text. id is set before each, so a break reports
    // the first absent one.
    missingId: {
      id = R.id.check_box;
      ImageView checkBox = (ImageView) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.pro_text;
      TextView proText = (TextView) rootView.findViewById(id);
      if (proText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens last, after all lookups succeed. A wrong root type therefore throws
      // ClassCastException rather than the missing-view exception.
      return new IconItemBinding((LinearLayout) rootView, checkBox, icon, proText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
