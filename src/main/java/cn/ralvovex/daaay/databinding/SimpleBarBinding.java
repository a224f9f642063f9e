/*
 * Gives typed access to the views of the simple_bar layout: a LinearLayout root, the close_btn
 * LinearLayout, and the right_text and title_text TextViews. Both inflate overloads end in bind.
 * bind finds each child by ID and builds the binding only when all three are present. Callers then
 * reach the views through the public fields and getRoot.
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

public final class SimpleBarBinding implements ViewBinding {
  /**
   * This is the root of the inflated or bound layout, and getRoot returns it. bind casts it to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeBtn;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  private SimpleBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout closeBtn,
      @NonNull TextView rightText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to that parent without
    // adding the view. The add happens below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleBarBinding bind(@NonNull View rootView) {
    int id;
    // The block is left at the first lookup that returns null. id still holds that lookup's ID, so
    // the message names the first missing view: for example right_text when close_btn was found
    // but right_text was not.
    missingId: {
      id = R.id.close_btn;
      LinearLayout closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new SimpleBarBinding((LinearLayout) rootView, closeBtn, rightText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
