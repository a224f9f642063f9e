/*
 * Binds the list_fragment layout, exposing an empty-state TextView, a DragSortListView and a
 * RecyclerView under a LinearLayout root. Callers inflate it or bind an existing view; bind
 * resolves the three children in order and returns a binding only when all are present, otherwise
 * it throws once for the first absent id.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

import com.mobeta.android.dslv.DragSortListView;

public final class ListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final DragSortListView listview;

  @NonNull
  public final RecyclerView menuListview;

  private ListFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText,
      @NonNull DragSortListView listview, @NonNull RecyclerView menuListview) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.listview = listview;
    this.menuListview = menuListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_fragment, parent, false);
    // parent must be non-null when attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every findViewById, breaking out leaves the failing id in
    // place for the error message below.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.listview;
      DragSortListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.menu_listview;
      RecyclerView menuListview = rootView.findViewById(id);
      if (menuListview == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw.
      return new ListFragmentBinding((LinearLayout) rootView, emptyText, listview, menuListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
