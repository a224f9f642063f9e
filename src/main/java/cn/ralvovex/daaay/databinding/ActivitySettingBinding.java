/*
 * Binds the activity_setting layout: a LinearLayout root plus nine descendants, seven TextViews, a
 * content LinearLayout and a ScrollView, each looked up by id. inflate creates the tree detached
 * and optionally adds it to a parent, then both inflate overloads delegate to bind, the only path
 * to the private constructor. A binding exists only when all nine views were found, so no public
 * field needs a null check.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUsLabel;

  @NonNull
  public final TextView compontentLabel;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView feedbackLabel;

  @NonNull
  public final TextView languageLabel;

  @NonNull
  public final TextView nowLanguage;

  @NonNull
  public final TextView privacyLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView userLabel;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUsLabel,
      @NonNull TextView compontentLabel, @NonNull LinearLayout contentView,
      @NonNull TextView feedbackLabel, @NonNull TextView languageLabel,
      @NonNull TextView nowLanguage, @NonNull TextView privacyLabel,
      @NonNull ScrollView scrollView, @NonNull TextView userLabel) {
    this.rootView = rootView;
    this.aboutUsLabel = aboutUsLabel;
    this.compontentLabel = compontentLabel;
    this.contentView = contentView;
    this.feedbackLabel = feedbackLabel;
    this.languageLabel = languageLabel;
    this.nowLanguage = nowLanguage;
    this.privacyLabel = privacyLabel;
    this.scrollView = scrollView;
    this.userLabel = userLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout's root view; attaching, when
    // requested, is done by the next step.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    // Checked in alphabetical id order; with compontent_label and user_label both absent,
    // compontent_label is reported and no later lookups run.
    missingId: {
      id = R.id.about_us_label;
      TextView aboutUsLabel = rootView.findViewById(id);
      if (aboutUsLabel == null) {
        break missingId;
      }

      id = R.id.compontent_label;
      TextView compontentLabel = rootView.findViewById(id);
      if (compontentLabel == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.feedback_label;
      TextView feedbackLabel = rootView.findViewById(id);
      if (feedbackLabel == null) {
        break missingId;
      }

      id = R.id.language_label;
      TextView languageLabel = rootView.findViewById(id);
      if (languageLabel == null) {
        break missingId;
      }

      id = R.id.now_language;
      // nowLanguage is required like the labels; a layout without now_language makes bind throw
      // even if every other view is present.
      TextView nowLanguage = rootView.findViewById(id);
      if (nowLanguage == null) {
        break missingId;
      }

      id = R.id.privacy_label;
      TextView privacyLabel = rootView.findViewById(id);
      if (privacyLabel == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.user_label;
      TextView userLabel = rootView.findViewById(id);
      if (userLabel == null) {
        break missingId;
      }

      // The root cast has no instanceof check, so a non-LinearLayout root throws
      // ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, aboutUsLabel, compontentLabel,
          contentView, feedbackLabel, languageLabel, nowLanguage, privacyLabel, scrollView,
          userLabel);
    }
    // The message names the missing view's resource in package:type/entry form, for example ending
    // in id/about_us_label when that first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
