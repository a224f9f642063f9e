/*
 * Binds the dialog_login_code layout to its LinearLayout root, a close ImageButton, a
 * VerificationCodeView, a LinearLayout with its TextView label and two more TextViews. inflate
 * builds the tree and passes it to bind, which checks the six ids in order. It builds the binding
 * only if all exist; otherwise it throws NullPointerException naming the first missing id.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.widget.VerificationCodeView;

public final class DialogLoginCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  /**
   * Typed as VerificationCodeView, so the view with id code_text_input must be that class or a
   * subclass, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final VerificationCodeView codeTextInput;

  @NonNull
  public final LinearLayout sendCodeBtn;

  @NonNull
  public final TextView sendCodeBtnText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private DialogLoginCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeBtn,
      @NonNull VerificationCodeView codeTextInput, @NonNull LinearLayout sendCodeBtn,
      @NonNull TextView sendCodeBtnText, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.codeTextInput = codeTextInput;
    this.sendCodeBtn = sendCodeBtn;
    this.sendCodeBtnText = sendCodeBtnText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done below, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginCodeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    // Lookups run close_btn, code_text_input, send_code_btn, send_code_btn_text, subtitle_text,
    // title_text; the first null ends the block with id still set to it.
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.code_text_input;
      VerificationCodeView codeTextInput = rootView.findViewById(id);
      if (codeTextInput == null) {
        break missingId;
      }

      id = R.id.send_code_btn;
      LinearLayout sendCodeBtn = rootView.findViewById(id);
      if (sendCodeBtn == null) {
        break missingId;
      }

      id = R.id.send_code_btn_text;
      TextView sendCodeBtnText = rootView.findViewById(id);
      if (sendCodeBtnText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, throwing ClassCastException for any other root class.
      return new DialogLoginCodeBinding((LinearLayout) rootView, closeBtn, codeTextInput,
          sendCodeBtn, sendCodeBtnText, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
