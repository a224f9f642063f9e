/*
 * Wraps the inflated activity_preview_select layout, holding its LinearLayout root and typed
 * references to seven descendants: two LinearLayout button containers, three TextViews, a
 * ScrollView and the template content LinearLayout. Both inflate overloads end in bind, which
 * resolves every view by id and is the only caller of the private constructor. bind either returns
 * a complete binding or throws, so every public field is non-null once an instance exists.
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

public final class ActivityPreviewSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeBtn;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final LinearLayout nextBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView spaceView;

  @NonNull
  public final LinearLayout templateContentView;

  private ActivityPreviewSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeBtn, @NonNull TextView changeText,
      @NonNull TextView confirmText, @NonNull LinearLayout nextBtn,
      @NonNull ScrollView scrollView, @NonNull TextView spaceView,
      @NonNull LinearLayout templateContentView) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.changeText = changeText;
    this.confirmText = confirmText;
    this.nextBtn = nextBtn;
    this.scrollView = scrollView;
    this.spaceView = spaceView;
    this.templateContentView = templateContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // the parent; a non-null parent is still used to build fitting layout params, and attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.activity_preview_select, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    // Ids are checked in alphabetical order, so when several views are missing the message names
    // the first in that order, for example change_btn ahead of next_btn.
    missingId: {
      id = R.id.change_btn;
      LinearLayout changeBtn = rootView.findViewById(id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.change_text;
      TextView changeText = rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.next_btn;
      LinearLayout nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space_view;
      TextView spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.template_content_view;
      LinearLayout templateContentView = rootView.findViewById(id);
      if (templateContentView == null) {
        break missingId;
      }

      // The root is cast without a check, so a tree whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityPreviewSelectBinding((LinearLayout) rootView, changeBtn, changeText,
          confirmText, nextBtn, scrollView, spaceView, templateContentView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
