/*
 * Binds countdown_item, a LinearLayout row with eight children: three nested LinearLayouts
 * (content area, drag handle and right-hand area), three ImageViews, and title and subtitle
 * TextViews. Both inflate overloads inflate the layout and call bind. bind resolves the eight IDs
 * one after another and builds the binding only if every lookup succeeds. The fields are final, so
 * each binding keeps pointing at the views of the one row it was built from.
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
 * 时间列表子项视图
 * <p>
 * 对应于xml布局文件：countdown_item.xml<br>
 */
public final class CountdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Here the drag handle is a LinearLayout container, and its icon is a separate ImageView field.
   * In CategoryEditItemBinding the handle is a single ImageButton.
   */
  @NonNull
  public final LinearLayout dragHandle;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  private CountdownItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull LinearLayout contentView, @NonNull LinearLayout dragHandle,
      @NonNull ImageView dragIcon, @NonNull ImageView noticeIcon, @NonNull LinearLayout rightView,
      @NonNull TextView subTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.contentView = contentView;
    this.dragHandle = dragHandle;
    this.dragIcon = dragIcon;
    this.noticeIcon = noticeIcon;
    this.rightView = rightView;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the row layout params from parent. The
    // flag then decides whether addView runs, which requires a non-null parent.
    View root = inflater.inflate(R.layout.countdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field order. Example: if arrow_icon through notice_icon resolve but
    // right_view does not, the break happens at the sixth lookup with id equal to R.id.right_view,
    // and sub_title_text and title_text are never searched.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      LinearLayout dragHandle = rootView.findViewById(id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.drag_icon;
      ImageView dragIcon = rootView.findViewById(id);
      if (dragIcon == null) {
        break missingId;
      }

      id = R.id.notice_icon;
      ImageView noticeIcon = rootView.findViewById(id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.right_view;
      LinearLayout rightView = rootView.findViewById(id);
      if (rightView == null) {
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

      // All eight children were found. The cast still requires the root to be a LinearLayout, or
      // it throws ClassCastException.
      return new CountdownItemBinding((LinearLayout) rootView, arrowIcon, contentView, dragHandle,
          dragIcon, noticeIcon, rightView, subTitleText, titleText);
    }
    // Only the first missing view is named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
