/*
 * Binds the activity_recommend layout: a LinearLayout root holding two TextViews and a ViewPager,
 * looked up by id. Either inflate overload inflates without attaching, adds the root to the parent
 * only when attachToParent is true, and hands the tree to bind. bind builds the binding only after
 * all three lookups succeed.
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
import androidx.viewpager.widget.ViewPager;

import cn.ralvovex.daaay.R;

public final class ActivityRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventBtn;

  @NonNull
  public final TextView styleBtn;

  @NonNull
  public final ViewPager viewpager;

  private ActivityRecommendBinding(@NonNull LinearLayout rootView, @NonNull TextView eventBtn,
      @NonNull TextView styleBtn, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.eventBtn = eventBtn;
    this.styleBtn = styleBtn;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    // Lookups run event_btn, style_btn, viewpager; if both style_btn and viewpager are missing,
    // only style_btn is reported.
    missingId: {
      id = R.id.event_btn;
      TextView eventBtn = rootView.findViewById(id);
      if (eventBtn == null) {
        break missingId;
      }

      id = R.id.style_btn;
      TextView styleBtn = rootView.findViewById(id);
      if (styleBtn == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // findViewById's result is cast to ViewPager on assignment, so a view with this id of
      // another type throws ClassCastException instead of reaching the null check.
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityRecommendBinding((LinearLayout) rootView, eventBtn, styleBtn, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
