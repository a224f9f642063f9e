/*
 * Binds the recommend_gridview_fragment layout, exposing its single GridView under a LinearLayout
 * root. With only one child, bind checks it directly instead of through a labeled block, and both
 * inflate overloads end in bind.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

public final class RecommendGridviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  private RecommendGridviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendGridviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendGridviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives layout params; the view is attached only by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.recommend_gridview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendGridviewFragmentBinding bind(@NonNull View rootView) {
    GridView gridView = rootView.findViewById(R.id.grid_view);
    if (gridView == null) {
      // Turns the numeric id into its resource name so the exception identifies the missing view.
      String missingId = rootView.getResources().getResourceName(R.id.grid_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root itself must be a LinearLayout or this cast throws.
    return new RecommendGridviewFragmentBinding((LinearLayout) rootView, gridView);
  }
}
