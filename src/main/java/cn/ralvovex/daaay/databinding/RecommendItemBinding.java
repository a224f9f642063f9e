/*
 * Binds the recommend_item layout: a LinearLayout root with a LinearLayout held as addBtn, an
 * arrow ImageView and title and subtitle TextViews. bind looks up all four children in turn and
 * throws on the first one missing, so every field of a returned binding is non-null; the inflate
 * overloads create the view tree and hand it to bind.
 */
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

public final class RecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a LinearLayout, matching the type bind looks up for add_btn.
   */
  @NonNull
  public final LinearLayout addBtn;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  private RecommendItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addBtn,
      @NonNull ImageView arrowIcon, @NonNull TextView subTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.arrowIcon = arrowIcon;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_item, parent, false);
    // Needs a non-null parent when attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each findViewById lets one error path report whichever lookup failed;
    // checks stop at the first miss, so add_btn is reported before arrow_icon when both are
    // absent.
    missingId: {
      id = R.id.add_btn;
      LinearLayout addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.sub_title_text;
      TextView subTitleText = rootView.findViewById(id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout.
      return new RecommendItemBinding((LinearLayout) rootView, addBtn, arrowIcon, subTitleText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
