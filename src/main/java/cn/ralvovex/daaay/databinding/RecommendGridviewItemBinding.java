/*
 * Binds the recommend_gridview_item layout: a LinearLayout root with a nested LinearLayout, a lock
 * ImageView and a title TextView. bind resolves content_view, lock_icon and title_text in that
 * order and returns a binding only when all exist; otherwise it throws once, naming the first
 * absent id. The inflate overloads create the tree and pass it to bind.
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

public final class RecommendGridviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested LinearLayout child, separate from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView titleText;

  private RecommendGridviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull ImageView lockIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.lockIcon = lockIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_gridview_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendGridviewItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it still holds the failing one, e.g.
    // lock_icon when content_view exists but the icon does not.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = rootView.findViewById(id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, else the cast throws.
      return new RecommendGridviewItemBinding((LinearLayout) rootView, contentView, lockIcon,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
