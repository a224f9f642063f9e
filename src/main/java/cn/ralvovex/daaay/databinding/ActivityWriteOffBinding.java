/*
 * Binds the activity_write_off layout: a LinearLayout root with two LinearLayout containers and
 * three TextViews, all required. Both inflate overloads inflate detached, attach through addView
 * only when asked, and return bind's result. bind looks the five views up by id, throws
 * NullPointerException naming the first absent one, and otherwise calls the private constructor,
 * so every public field is non-null.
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

public final class ActivityWriteOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView importantConfirm;

  @NonNull
  public final TextView importantContent;

  @NonNull
  public final TextView importantTitle;

  @NonNull
  public final LinearLayout nextBtn;

  private ActivityWriteOffBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextView importantConfirm,
      @NonNull TextView importantContent, @NonNull TextView importantTitle,
      @NonNull LinearLayout nextBtn) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.importantConfirm = importantConfirm;
    this.importantContent = importantContent;
    this.importantTitle = importantTitle;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the layout root, not the parent, comes back; the parent
    // only informs layout params.
    View root = inflater.inflate(R.layout.activity_write_off, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteOffBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    // The order is alphabetical by id, content_view first and next_btn last; with important_title
    // and next_btn both missing, important_title is reported.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.important_confirm;
      TextView importantConfirm = rootView.findViewById(id);
      if (importantConfirm == null) {
        break missingId;
      }

      id = R.id.important_content;
      TextView importantContent = rootView.findViewById(id);
      if (importantContent == null) {
        break missingId;
      }

      id = R.id.important_title;
      TextView importantTitle = rootView.findViewById(id);
      if (importantTitle == null) {
        break missingId;
      }

      id = R.id.next_btn;
      LinearLayout nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityWriteOffBinding((LinearLayout) rootView, contentView, importantConfirm,
          importantContent, importantTitle, nextBtn);
    }
    // getResourceName gives the package:type/entry name, so the message shows the view's resource
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
