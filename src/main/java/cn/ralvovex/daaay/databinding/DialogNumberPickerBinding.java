/*
 * Binds the dialog_number_picker layout to its LinearLayout root, a close TextView and a
 * NumberWheelLayout. inflate builds the tree and calls bind, which requires both ids under the
 * root and throws NullPointerException with the first missing id's name.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;

public final class DialogNumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final NumberWheelLayout pickerview;

  private DialogNumberPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView closeView,
      @NonNull NumberWheelLayout pickerview) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.pickerview = pickerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachToParent true instead triggers addView below, so it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberPickerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    // close_view is checked before pickerview, so when both are missing only close_view is
    // reported.
    missingId: {
      id = R.id.close_view;
      TextView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.pickerview;
      NumberWheelLayout pickerview = rootView.findViewById(id);
      if (pickerview == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new DialogNumberPickerBinding((LinearLayout) rootView, closeView, pickerview);
    }
    // Runs only after a break, resolving the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
