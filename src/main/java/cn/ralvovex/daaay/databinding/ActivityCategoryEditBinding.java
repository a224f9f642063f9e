/*
 * Binds the category edit layout. inflate builds R.layout.activity_category_edit, and bind finds
 * the single DragSortListView by id and stores it with the LinearLayout root. A missing listview
 * raises a NullPointerException naming the id, so callers never hold a binding with a null list.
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

import com.mobeta.android.dslv.DragSortListView;

public final class ActivityCategoryEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DragSortListView listview;

  private ActivityCategoryEditBinding(@NonNull LinearLayout rootView,
      @NonNull DragSortListView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView. The one-argument inflate passes
    // null and false, so it never takes that path.
    View root = inflater.inflate(R.layout.activity_category_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryEditBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.listview;
      DragSortListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      // The view under listview must be a com.mobeta.android.dslv.DragSortListView or the
      // assignment above fails its cast. The root must be a LinearLayout, or this cast throws.
      return new ActivityCategoryEditBinding((LinearLayout) rootView, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
