/*
 * Binds the dialog_input layout to its LinearLayout root and five children: two TextViews, two
 * LinearLayouts and an EditText. inflate builds the tree and passes it to bind, which resolves the
 * five ids one by one. It constructs the binding only when every lookup succeeded; otherwise it
 * throws NullPointerException with the missing id's resource name.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout closeView;

  @NonNull
  public final LinearLayout confirmBtn;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final EditText textInput;

  private DialogInputBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull LinearLayout closeView, @NonNull LinearLayout confirmBtn,
      @NonNull TextView confirmText, @NonNull EditText textInput) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.closeView = closeView;
    this.confirmBtn = confirmBtn;
    this.confirmText = confirmText;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when attachToParent is true, the root is added with
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    // id is assigned before every lookup, so after a break it still holds the first id that
    // returned null; with cancel_text and text_input both absent, only cancel_text is reported.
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

      id = R.id.text_input;
      EditText textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound tree's root is not a LinearLayout.
      return new DialogInputBinding((LinearLayout) rootView, cancelText, closeView, confirmBtn,
          confirmText, textInput);
    }
    // getResourceName gives the package-qualified name in the package:type/entry form, which is
    // what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
