/*
 * Binds the dialog_calendar_type_picker layout to its LinearLayout root, a WheelView and a
 * TextView close control. The inflate overloads build the tree and hand it to bind, which looks up
 * both ids in turn and throws NullPointerException naming the first one that is absent.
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

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public final class DialogCalendarTypePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView calendarTypeWheel;

  @NonNull
  public final TextView closeView;

  private DialogCalendarTypePickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView calendarTypeWheel, @NonNull TextView closeView) {
    this.rootView = rootView;
    this.calendarTypeWheel = calendarTypeWheel;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_calendar_type_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarTypePickerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    // If calendar_type_wheel is missing, close_view is never looked up and only the wheel's id
    // appears in the message.
    missingId: {
      id = R.id.calendar_type_wheel;
      WheelView calendarTypeWheel = rootView.findViewById(id);
      if (calendarTypeWheel == null) {
        break missingId;
      }

      id = R.id.close_view;
      TextView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another view class fails
      // with ClassCastException.
      return new DialogCalendarTypePickerBinding((LinearLayout) rootView, calendarTypeWheel,
          closeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
