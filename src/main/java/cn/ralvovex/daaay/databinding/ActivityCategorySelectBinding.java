/*
 * Binds the category select layout. inflate builds R.layout.activity_category_select, and bind
 * resolves a DragSortListView and a SwipeRefreshLayout by id, keeping both with the LinearLayout
 * root. Both lookups start from the root, so binding succeeds wherever each view sits in the tree.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

import com.mobeta.android.dslv.DragSortListView;

public final class ActivityCategorySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DragSortListView listview;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ActivityCategorySelectBinding(@NonNull LinearLayout rootView,
      @NonNull DragSortListView listview, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.listview = listview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_category_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategorySelectBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // listview is checked before refresh_layout, so when both are missing only listview is named
    // in the exception.
    missingId: {
      id = R.id.listview;
      DragSortListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Both children are non-null here. The cast of the root to LinearLayout throws
      // ClassCastException for any other root class.
      return new ActivityCategorySelectBinding((LinearLayout) rootView, listview, refreshLayout);
    }
    // For example, a layout lacking refresh_layout gives a message ending in
    // cn.ralvovex.daaay:id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
