/*
 * Binds category_list_item, a LinearLayout row that pairs an ImageView field named checkbox with a
 * title TextView. Each inflate overload inflates the layout and calls bind. bind finds the image
 * first and the title second, and it builds the binding only when both exist.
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

/**
 * 分类选择列表子项视图
 * <p>
 * 对应于xml布局文件：category_list_item.xml<br>
 */
public final class CategoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a plain ImageView, so it keeps no checked state of its own. Any checked look has to
   * come from the image set on it.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView titleText;

  private CategoryListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching the view. Attaching happens only on request,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both views are missing, only checkbox is reported, because it is looked up first and the
    // break happens before title_text is searched.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root cast still requires a LinearLayout
      // root.
      return new CategoryListItemBinding((LinearLayout) rootView, checkbox, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
