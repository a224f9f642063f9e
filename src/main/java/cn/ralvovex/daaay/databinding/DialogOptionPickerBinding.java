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

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

/**
 * A view binding class for the layout `dialog_option_picker.xml`.
 */
public final class DialogOptionPickerBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to LinearLayout, so a layout whose
   * root is another type fails with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID close_view.
   */
  @NonNull
  public final TextView closeView;

  /**
   * The view with ID pickerview.
   */
  @NonNull
  public final OptionWheelLayout pickerview;

  private DialogOptionPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView closeView,
      @NonNull OptionWheelLayout pickerview) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.pickerview = pickerview;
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
  public static DialogOptionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view binding class on the parent.
   */
  @NonNull
  public static DialogOptionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params; attaching happens below
    // instead. A null parent with attachToParent true fails at addView.
    View view = inflater.inflate(R.layout.dialog_option_picker, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the view tree of this view binding class.
   */
  @NonNull
  public static DialogOptionPickerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so a break leaves it holding the first missing
    // ID. The checks run close_view, then pickerview.
    missingId: {
      id = R.id.close_view;
      TextView closeView = (TextView) rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.pickerview;
      OptionWheelLayout pickerview = (OptionWheelLayout) rootView.findViewById(id);
      if (pickerview == null) {
        break missingId;
      }

      return new DialogOptionPickerBinding((LinearLayout) rootView, closeView, pickerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
