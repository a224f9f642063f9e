/*
 * Binds the dialog_loading layout to its LinearLayout root, an inner LinearLayout, a TextView and
 * a ProgressBar. inflate builds the tree and hands it to bind, which finds the three ids in order
 * and throws NullPointerException naming the first one missing.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named exactly like its class; in declarations and casts, such as the one in bind, Java reads
   * the name as the type, while in plain expressions it names this field.
   */
  @NonNull
  public final LinearLayout LinearLayout;

  @NonNull
  public final TextView dialogLoadingTv;

  @NonNull
  public final ProgressBar progressBar1;

  private DialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout, @NonNull TextView dialogLoadingTv,
      @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.LinearLayout = LinearLayout;
    this.dialogLoadingTv = dialogLoadingTv;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is a separate addView step that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    // The search stops at the first null, so the remaining ids are not checked.
    missingId: {
      id = R.id.LinearLayout;
      LinearLayout LinearLayout = rootView.findViewById(id);
      if (LinearLayout == null) {
        break missingId;
      }

      id = R.id.dialog_loading_tv;
      TextView dialogLoadingTv = rootView.findViewById(id);
      if (dialogLoadingTv == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      // The first argument is the root cast to LinearLayout; the second is the local view found
      // under R.id.LinearLayout.
      return new DialogLoadingBinding((LinearLayout) rootView, LinearLayout, dialogLoadingTv,
          progressBar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
