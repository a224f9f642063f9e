/*
 * Binds dialog_affirm, a LinearLayout root with two LinearLayout containers (close view and
 * confirm button) and three TextViews (cancel, confirm and tip texts). Each inflate overload
 * inflates the layout and passes the root to bind. bind finds the five children by ID in a fixed
 * order and builds the binding only when all exist, so every public field is non-null.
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

/**
 * 确定提示框布局
 * <p>
 * 对应于xml布局文件：dialog_affirm.xml<br>
 */
public final class DialogAffirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout closeView;

  /**
   * This is a LinearLayout rather than a Button, so a click listener set on it covers the whole
   * container, including its child views.
   */
  @NonNull
  public final LinearLayout confirmBtn;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView tipText;

  private DialogAffirmBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull LinearLayout closeView, @NonNull LinearLayout confirmBtn,
      @NonNull TextView confirmText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.closeView = closeView;
    this.confirmBtn = confirmBtn;
    this.confirmText = confirmText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAffirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAffirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent only gives the root layout params. addView runs just when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_affirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAffirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if cancel_text, close_view and confirm_btn are found but confirm_text is missing,
    // the break leaves id at R.id.confirm_text, and tip_text is never searched.
    missingId: {
      id = R.id.cancel_text;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.close_view;
      LinearLayout closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      LinearLayout confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new DialogAffirmBinding((LinearLayout) rootView, cancelText, closeView, confirmBtn,
          confirmText, tipText);
    }
    // The exception names only the first ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
