package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.widget.RoundView;

/**
 * A view binding class for the layout `dialog_pay_notice.xml`.
 */
public final class DialogPayNoticeBinding implements ViewBinding {
  /**
   * Root is the custom RoundView. bind casts the passed view to it, so a layout whose root changes
   * type throws ClassCastException before any field is set.
   */
  @NonNull
  private final RoundView rootView;

  /**
   * The view with ID dialog_cancel.
   */
  @NonNull
  public final TextView dialogCancel;

  /**
   * The view with ID dialog_content.
   */
  @NonNull
  public final TextView dialogContent;

  /**
   * The view with ID dialog_ok.
   */
  @NonNull
  public final TextView dialogOk;

  private DialogPayNoticeBinding(@NonNull RoundView rootView, @NonNull TextView dialogCancel,
      @NonNull TextView dialogContent, @NonNull TextView dialogOk) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogContent = dialogContent;
    this.dialogOk = dialogOk;
  }

  @Override
  @NonNull
  public RoundView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding class.
   */
  @NonNull
  public static DialogPayNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view binding class on the parent.
   */
  @NonNull
  public static DialogPayNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params; the view is added
    // afterwards. A null parent with attachToParent true fails at addView.
    View view = inflater.inflate(R.layout.dialog_pay_notice, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the view tree of this view binding class.
   */
  @NonNull
  public static DialogPayNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run dialog_cancel, dialog_content, dialog_ok. Because id is set before each one, the
    // exception names whichever of them is missing first in that order.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = (TextView) rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = (TextView) rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = (TextView) rootView.findViewById(id);
      if (dialogOk == null) {
        break missingId;
      }

      return new DialogPayNoticeBinding((RoundView) rootView, dialogCancel, dialogContent, dialogOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
