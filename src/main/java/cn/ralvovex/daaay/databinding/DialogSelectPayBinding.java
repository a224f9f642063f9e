package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

/**
 * A view binding class for the layout `dialog_select_pay.xml`.
 */
public final class DialogSelectPayBinding implements ViewBinding {
  /**
   * rootView and closeView are the same object, because the layout's root LinearLayout is the view
   * exposed as closeView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID btn_alipay.
   */
  @NonNull
  public final LinearLayout btnAlipay;

  /**
   * The root view of the layout.
   */
  @NonNull
  public final LinearLayout closeView;

  private DialogSelectPayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAlipay,
      @NonNull LinearLayout closeView) {
    this.rootView = rootView;
    this.btnAlipay = btnAlipay;
    this.closeView = closeView;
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
  public static DialogSelectPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view binding class on the parent.
   */
  @NonNull
  public static DialogSelectPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses parent only for layout params; attaching happens afterwards. A null
    // parent with attachToParent true fails at addView.
    View view = inflater.inflate(R.layout.dialog_select_pay, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the view tree of this view binding class.
   */
  @NonNull
  public static DialogSelectPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_alipay;
      LinearLayout btnAlipay = (LinearLayout) rootView.findViewById(id);
      if (btnAlipay == null) {
        break missingId;
      }

      // closeView needs no lookup and cannot be missing, so btn_alipay is the only ID that can
      // reach the exception. A root that is not a LinearLayout throws ClassCastException here
      // instead.
      LinearLayout closeView = (LinearLayout) rootView;

      return new DialogSelectPayBinding(closeView, btnAlipay, closeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
