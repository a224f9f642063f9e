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

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

/**
 * A view binding class for the layout `dialog_time_picker.xml`.
 */
public final class DialogTimePickerBinding implements ViewBinding {
  /**
   * Root must be a LinearLayout, or bind throws ClassCastException. close_view and timepicker are
   * both required.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID close_view.
   */
  @NonNull
  public final TextView closeView;

  /**
   * The view with ID timepicker.
   */
  @NonNull
  public final TimeWheelLayout timepicker;

  private DialogTimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView closeView,
      @NonNull TimeWheelLayout timepicker) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.timepicker = timepicker;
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
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view binding class on the parent.
   */
  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params; attaching is done
    // separately. A null parent with attachToParent true fails at addView.
    View view = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the view tree of this view binding class.
   */
  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so a break leaves it holding the first missing
    // ID. The checks run close_view, then timepicker.
    missingId: {
      id = R.id.close_view;
      TextView closeView = (TextView) rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.timepicker;
      TimeWheelLayout timepicker = (TimeWheelLayout) rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      return new DialogTimePickerBinding((LinearLayout) rootView, closeView, timepicker);
    }
    // getResourceName gives the readable resource name for the message. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
