/*
 * Binds category_edit_item, a LinearLayout row with a drag-handle button, an edit button and a
 * title. bind looks up the three children in that order and builds the binding only when all are
 * found, so every public field is non-null. Both inflate overloads simply produce the root and
 * call bind.
 */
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
 * 分类编辑子项
 * <p>
 * 对应于xml布局文件：category_edit_item.xml<br>
 */
public final class CategoryEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton dragHandle;

  @NonNull
  public final ImageButton editBtn;

  @NonNull
  public final TextView titleText;

  private CategoryEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton dragHandle, @NonNull ImageButton editBtn,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.editBtn = editBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the row is returned detached but already carries layout params
    // from parent, so a container that adds it later can size it.
    View root = inflater.inflate(R.layout.category_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryEditItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if drag_handle and edit_btn exist but title_text is missing, id holds
    // R.id.title_text when the break fires, and the exception names it.
    missingId: {
      id = R.id.drag_handle;
      ImageButton dragHandle = rootView.findViewById(id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      ImageButton editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all the
      // children were found.
      return new CategoryEditItemBinding((LinearLayout) rootView, dragHandle, editBtn, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
