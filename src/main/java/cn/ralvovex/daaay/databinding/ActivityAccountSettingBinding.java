/*
 * Binds the account-setting layout. inflate builds R.layout.activity_account_setting, and bind
 * resolves eight children by id into final fields kept with the LinearLayout root: six TextViews
 * for labels and texts, plus a LinearLayout and a ScrollView. The lookups run in a fixed order
 * inside one labeled block. Any missing view ends the block and becomes a NullPointerException
 * naming that view.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

public final class ActivityAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView logoutLabel;

  @NonNull
  public final TextView moreLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView wechatLabel;

  @NonNull
  public final TextView wechatText;

  /**
   * The constructor is private, so within this class it is reached only from bind, after every
   * view has been found non-null.
   */
  private ActivityAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextView logoutLabel,
      @NonNull TextView moreLabel, @NonNull TextView phoneLabel, @NonNull TextView phoneText,
      @NonNull ScrollView scrollView, @NonNull TextView wechatLabel, @NonNull TextView wechatText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.logoutLabel = logoutLabel;
    this.moreLabel = moreLabel;
    this.phoneLabel = phoneLabel;
    this.phoneText = phoneText;
    this.scrollView = scrollView;
    this.wechatLabel = wechatLabel;
    this.wechatText = wechatText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Whether the root joins parent is decided by the
    // addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The order matters only for reporting. If both phone_text and wechat_text are missing, the
    // phone_text lookup runs first, so the message names phone_text.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.logout_label;
      TextView logoutLabel = rootView.findViewById(id);
      if (logoutLabel == null) {
        break missingId;
      }

      id = R.id.more_label;
      TextView moreLabel = rootView.findViewById(id);
      if (moreLabel == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.wechat_label;
      TextView wechatLabel = rootView.findViewById(id);
      if (wechatLabel == null) {
        break missingId;
      }

      id = R.id.wechat_text;
      TextView wechatText = rootView.findViewById(id);
      if (wechatText == null) {
        break missingId;
      }

      return new ActivityAccountSettingBinding((LinearLayout) rootView, contentView, logoutLabel,
          moreLabel, phoneLabel, phoneText, scrollView, wechatLabel, wechatText);
    }
    // getResourceName turns the numeric id into package:type/entry form, for example
    // cn.ralvovex.daaay:id/logout_label when logout_label was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
