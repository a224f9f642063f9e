/*
 * Gives typed access to the dialog_vip layout: a LinearLayout root holding five TextViews and one
 * ImageButton. inflate builds the view tree and passes it to bind, which checks all seven ids in a
 * fixed order. It then either builds an instance whose fields are all non-null or throws, naming
 * the first absent id. Instances only hold references; nothing here sets text or listeners, so
 * callers do that through the public fields.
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

/**
 * A view binding class for the layout `dialog_vip.xml`.
 */
public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID big_title_text.
   */
  @NonNull
  public final TextView bigTitleText;

  /**
   * The view with ID close_view.
   */
  @NonNull
  public final ImageButton closeView;

  /**
   * The view with ID vip_content.
   */
  @NonNull
  public final TextView vipContent;

  /**
   * The view with ID vip_info_text.
   */
  @NonNull
  public final TextView vipInfoText;

  /**
   * The view with ID vip_privacy.
   */
  @NonNull
  public final TextView vipPrivacy;

  /**
   * The view with ID vip_title.
   */
  @NonNull
  public final TextView vipTitle;

  /**
   * The view with ID vip_user.
   */
  @NonNull
  public final TextView vipUser;

  private DialogVipBinding(@NonNull LinearLayout rootView, @NonNull TextView bigTitleText,
      @NonNull ImageButton closeView, @NonNull TextView vipContent,
      @NonNull TextView vipInfoText, @NonNull TextView vipPrivacy, @NonNull TextView vipTitle,
      @NonNull TextView vipUser) {
    this.rootView = rootView;
    this.bigTitleText = bigTitleText;
    this.closeView = closeView;
    this.vipContent = vipContent;
    this.vipInfoText = vipInfoText;
    this.vipPrivacy = vipPrivacy;
    this.vipTitle = vipTitle;
    this.vipUser = vipUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding class.
   */
  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view binding class on the parent.
   */
  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and is added through addView only when asked, so
    // attachToParent true needs a non-null parent or a NullPointerException follows.
    View view = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the view tree of this view binding class.
   */
  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // id keeps the most recent lookup target, so a break out of the block leaves it pointing at
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.big_title_text;
      TextView bigTitleText = (TextView) rootView.findViewById(id);
      if (bigTitleText == null) {
        break missingId;
      }

      id = R.id.close_view;
      // dialog_option_picker also uses the id close_view but as a TextView; ids are shared across
      // layouts, so the ImageButton type expected here holds only for dialog_vip, and a mismatch
      // throws ClassCastException.
      ImageButton closeView = (ImageButton) rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.vip_content;
      TextView vipContent = (TextView) rootView.findViewById(id);
      if (vipContent == null) {
        break missingId;
      }

      id = R.id.vip_info_text;
      TextView vipInfoText = (TextView) rootView.findViewById(id);
      if (vipInfoText == null) {
        break missingId;
      }

      id = R.id.vip_privacy;
      TextView vipPrivacy = (TextView) rootView.findViewById(id);
      if (vipPrivacy == null) {
        break missingId;
      }

      id = R.id.vip_title;
      TextView vipTitle = (TextView) rootView.findViewById(id);
      if (vipTitle == null) {
        break missingId;
      }

      id = R.id.vip_user;
      TextView vipUser = (TextView) rootView.findViewById(id);
      if (vipUser == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all seven children are found, so a different root
      // type fails only at this step.
      return new DialogVipBinding((LinearLayout) rootView, bigTitleText, closeView, vipContent,
          vipInfoText, vipPrivacy, vipTitle, vipUser);
    }
    // Reached only through a break: if vip_privacy and vip_user are both absent, the message names
    // vip_privacy, since its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
