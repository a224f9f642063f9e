/*
 * Binds the dialog_date_picker layout to its LinearLayout root, a close TextView and three date
 * wheel layouts of different classes. inflate builds the tree and calls bind, which needs all four
 * ids present under the root. The first absent one stops the search and is reported by resource
 * name in a NullPointerException. All three pickers are required, so a layout that omits one of
 * them cannot be bound by this class.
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
import cn.ralvovex.daaay.widget.DateWheelLayoutEn;
import cn.ralvovex.daaay.widget.DateWheelLayoutLuna;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final DateWheelLayout datepicker;

  @NonNull
  public final DateWheelLayoutEn datepickerEn;

  @NonNull
  public final DateWheelLayoutLuna datepickerLuna;

  private DialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView closeView,
      @NonNull DateWheelLayout datepicker, @NonNull DateWheelLayoutEn datepickerEn,
      @NonNull DateWheelLayoutLuna datepickerLuna) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.datepicker = datepicker;
    this.datepickerEn = datepickerEn;
    this.datepickerLuna = datepickerLuna;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent itself when asked, so the parent
    // still supplies layout params; a null parent is only valid with attachToParent false.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    // Lookup order is close_view, datepicker, datepicker_en, datepicker_luna; that order decides
    // which id is named when several are missing.
    missingId: {
      id = R.id.close_view;
      TextView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.datepicker;
      // The result is cast to the local variable's type on assignment, so a view with this id of
      // another class throws ClassCastException instead of breaking out.
      DateWheelLayout datepicker = rootView.findViewById(id);
      if (datepicker == null) {
        break missingId;
      }

      id = R.id.datepicker_en;
      DateWheelLayoutEn datepickerEn = rootView.findViewById(id);
      if (datepickerEn == null) {
        break missingId;
      }

      id = R.id.datepicker_luna;
      DateWheelLayoutLuna datepickerLuna = rootView.findViewById(id);
      if (datepickerLuna == null) {
        break missingId;
      }

      return new DialogDatePickerBinding((LinearLayout) rootView, closeView, datepicker,
          datepickerEn, datepickerLuna);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
