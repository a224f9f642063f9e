package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

/**
 * A view binding class for the layout `home_big_bar.xml`.
 */
public final class HomeBigBarBinding implements ViewBinding {
  /**
   * Root must be a LinearLayout. menu1 to menu3 must be ImageButtons and title_text a TextView.
   * findViewById also matches the root itself and returns only the first match in depth-first
   * order if an ID repeats.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID menu1.
   */
  @NonNull
  public final ImageButton menu1;

  /**
   * The view with ID menu2.
   */
  @NonNull
  public final ImageButton menu2;

  /**
   * The view with ID menu3.
   */
  @NonNull
  public final ImageButton menu3;

  /**
   * The view with ID title_text.
   */
  @NonNull
  public final TextView titleText;

  private HomeBigBarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton menu1,
      @NonNull ImageButton menu2, @NonNull ImageButton menu3, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.menu1 = menu1;
    this.menu2 = menu2;
    this.menu3 = menu3;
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
  public static HomeBigBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view binding class on the parent.
   */
  @NonNull
  public static HomeBigBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses parent only for layout params; attaching is done below. A null parent
    // with attachToParent true fails at addView.
    View view = inflater.inflate(R.layout.home_big_bar, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the view tree of this view binding class.
   */
  @NonNull
  public static HomeBigBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run menu1, menu2, menu3, title_text. id holds the ID last tried, so the exception
    // names the first one missing.
    missingId: {
      id = R.id.menu1;
      ImageButton menu1 = (ImageButton) rootView.findViewById(id);
      if (menu1 == null) {
        break missingId;
      }

      id = R.id.menu2;
      ImageButton menu2 = (ImageButton) rootView.findViewById(id);
      if (menu2 == null) {
        break missingId;
      }

      id = R.id.menu3;
      ImageButton menu3 = (ImageButton) rootView.findViewById(id);
      if (menu3 == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new HomeBigBarBinding((LinearLayout) rootView, menu1, menu2, menu3, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
