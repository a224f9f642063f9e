/*
 * Holds direct references to the dialog_progress views: a LinearLayout root, a RelativeLayout, a
 * Button, a ProgressBar and three TextViews. Callers can then update text, progress and the button
 * without searching the tree again. Either inflate overload builds the tree and hands it to bind,
 * which looks up each required id in turn. It either returns an instance with every field set or
 * throws, naming the first view it could not find. All fields are final and set once in the
 * private constructor.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

/**
 * A view binding class for the layout `dialog_progress.xml`.
 */
public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID LinearLayout.
   */
  @NonNull
  public final RelativeLayout LinearLayout;

  /**
   * The view with ID btn_cancel.
   */
  @NonNull
  public final Button btnCancel;

  /**
   * The view with ID progressBar1.
   */
  @NonNull
  public final ProgressBar progressBar1;

  /**
   * The view with ID progress_value.
   */
  @NonNull
  public final TextView progressValue;

  /**
   * The view with ID title.
   */
  @NonNull
  public final TextView title;

  /**
   * The view with ID total_value.
   */
  @NonNull
  public final TextView totalValue;

  private DialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout LinearLayout, @NonNull Button btnCancel,
      @NonNull ProgressBar progressBar1, @NonNull TextView progressValue,
      @NonNull TextView title, @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.LinearLayout = LinearLayout;
    this.btnCancel = btnCancel;
    this.progressBar1 = progressBar1;
    this.progressValue = progressValue;
    this.title = title;
    this.totalValue = totalValue;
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
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view binding class on the parent.
   */
  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; it attaches the view later through addView, so
    // parent must be non-null whenever attachToParent is true or addView throws
    // NullPointerException.
    View view = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the view tree of this view binding class.
   */
  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reassigned before each lookup, so after any
    // break it still holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.LinearLayout;
      // The cast expects a RelativeLayout under this id; a view of another type throws
      // ClassCastException instead of the missing-view error below.
      RelativeLayout LinearLayout = (RelativeLayout) rootView.findViewById(id);
      if (LinearLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = (ProgressBar) rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progress_value;
      TextView progressValue = (TextView) rootView.findViewById(id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = (TextView) rootView.findViewById(id);
      if (totalValue == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a tree with a different root type fails here
      // even when all six children were found.
      return new DialogProgressBinding((LinearLayout) rootView, LinearLayout, btnCancel,
          progressBar1, progressValue, title, totalValue);
    }
    // Reached only through a break, and lookup order decides which id is reported: if both
    // btn_cancel and title are absent, the message names btn_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
