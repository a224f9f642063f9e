/*
 * Binds the activity_listview layout, a LinearLayout root holding a DragSortListView under
 * R.id.listview and a CustomRefresh under R.id.refresh_layout. The inflate overloads inflate the
 * layout and pass the root to bind. bind finds both views and keeps them in final fields, so
 * callers reach them through the binding without further findViewById calls.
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
import cn.ralvovex.daaay.widget.CustomRefresh;

import com.mobeta.android.dslv.DragSortListView;

public final class ActivityListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DragSortListView listview;

  @NonNull
  public final CustomRefresh refreshLayout;

  private ActivityListviewBinding(@NonNull LinearLayout rootView,
      @NonNull DragSortListView listview, @NonNull CustomRefresh refreshLayout) {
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
  public static ActivityListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container and is left
    // unattached; the caller must add getRoot() somewhere itself.
    return ActivityListviewBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityListviewBinding.bind(root);
  }

  @NonNull
  public static ActivityListviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listview;
      DragSortListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Reached only when listview was found. A missing refresh_layout breaks out with id still
      // set to it, so the message names refresh_layout.
      CustomRefresh refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityListviewBinding((LinearLayout) rootView, listview, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
