/*
 * Binds the dialog_login layout to its LinearLayout root and fourteen child views: one EditText,
 * one ImageView, one ImageButton, six TextViews and five LinearLayouts. The inflate overloads
 * build the view tree and pass it to bind, which looks up each of the fourteen ids in a fixed
 * order. It creates the binding only after every one is found. When a lookup returns null, the
 * id's resource name goes into a NullPointerException, so a layout that drops or renames a view
 * fails at bind time rather than on first use of the field.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView agreementIcon;

  @NonNull
  public final TextView agreementText1;

  @NonNull
  public final TextView agreementText2;

  @NonNull
  public final LinearLayout agreementView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView loginWechatText;

  @NonNull
  public final LinearLayout nextBtn;

  @NonNull
  public final TextView nextBtnText;

  @NonNull
  public final LinearLayout otherLoginView;

  @NonNull
  public final EditText phoneTextInput;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as LinearLayout; the TextView in this pair is loginWechatText.
   */
  @NonNull
  public final LinearLayout wechatText;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is non-null.
   */
  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView agreementIcon,
      @NonNull TextView agreementText1, @NonNull TextView agreementText2,
      @NonNull LinearLayout agreementView, @NonNull ImageButton closeBtn,
      @NonNull LinearLayout contentView, @NonNull TextView loginWechatText,
      @NonNull LinearLayout nextBtn, @NonNull TextView nextBtnText,
      @NonNull LinearLayout otherLoginView, @NonNull EditText phoneTextInput,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull LinearLayout wechatText) {
    this.rootView = rootView;
    this.agreementIcon = agreementIcon;
    this.agreementText1 = agreementText1;
    this.agreementText2 = agreementText2;
    this.agreementView = agreementView;
    this.closeBtn = closeBtn;
    this.contentView = contentView;
    this.loginWechatText = loginWechatText;
    this.nextBtn = nextBtn;
    this.nextBtnText = nextBtnText;
    this.otherLoginView = otherLoginView;
    this.phoneTextInput = phoneTextInput;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.wechatText = wechatText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; with attachToParent true, the root is added afterwards
    // through addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    // With fourteen sequential lookups, id holds the one that failed; if next_btn is absent, the
    // seven ids before it were found and next_btn_text onward are skipped.
    missingId: {
      id = R.id.agreement_icon;
      ImageView agreementIcon = rootView.findViewById(id);
      if (agreementIcon == null) {
        break missingId;
      }

      id = R.id.agreement_text1;
      TextView agreementText1 = rootView.findViewById(id);
      if (agreementText1 == null) {
        break missingId;
      }

      id = R.id.agreement_text2;
      TextView agreementText2 = rootView.findViewById(id);
      if (agreementText2 == null) {
        break missingId;
      }

      id = R.id.agreement_view;
      LinearLayout agreementView = rootView.findViewById(id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.login_wechat_text;
      TextView loginWechatText = rootView.findViewById(id);
      if (loginWechatText == null) {
        break missingId;
      }

      id = R.id.next_btn;
      LinearLayout nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.next_btn_text;
      TextView nextBtnText = rootView.findViewById(id);
      if (nextBtnText == null) {
        break missingId;
      }

      id = R.id.other_login_view;
      LinearLayout otherLoginView = rootView.findViewById(id);
      if (otherLoginView == null) {
        break missingId;
      }

      id = R.id.phone_text_input;
      EditText phoneTextInput = rootView.findViewById(id);
      // The assignment casts to EditText, so a view with this id of another class throws
      // ClassCastException instead of breaking out.
      if (phoneTextInput == null) {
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

      id = R.id.wechat_text;
      LinearLayout wechatText = rootView.findViewById(id);
      if (wechatText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when the bound tree's root is not a
      // LinearLayout.
      return new DialogLoginBinding((LinearLayout) rootView, agreementIcon, agreementText1,
          agreementText2, agreementView, closeBtn, contentView, loginWechatText, nextBtn,
          nextBtnText, otherLoginView, phoneTextInput, subtitleText, titleText, wechatText);
    }
    // Only reached through a break, so id is the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
