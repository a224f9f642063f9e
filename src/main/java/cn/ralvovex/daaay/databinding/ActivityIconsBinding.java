/*
 * Wraps the activity_icons layout, whose root is a LinearLayout holding one RecyclerView found
 * under R.id.recycler_view. Either inflate overload builds the view tree and hands it to bind.
 * bind looks the child up once and stores it in a final field, or throws a NullPointerException
 * naming the ID if it is absent.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

public final class ActivityIconsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityIconsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityIconsBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout parameters for the root.
    // Attachment is done by hand below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityIconsBinding.bind(root);
  }

  @NonNull
  public static ActivityIconsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityIconsBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
