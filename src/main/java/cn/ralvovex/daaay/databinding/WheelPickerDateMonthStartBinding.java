/*
 * Wraps the wheel_picker_date_month_start layout, a LinearLayout root holding day, month and year
 * wheels with a TextView label for each. The day and year wheels are typed as NumberWheelView,
 * while the month wheel is a WheelView, so the layout must declare those classes under these IDs.
 * inflate builds the tree, and bind resolves the six IDs label before wheel in day, month, year
 * order. bind returns the holder only when all six are present.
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

import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public final class WheelPickerDateMonthStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wheelPickerDateDayLabel;

  /**
   * NumberWheelView here, unlike the month wheel. bind's typed lookup makes a plain WheelView at
   * this ID fail with a ClassCastException.
   */
  @NonNull
  public final NumberWheelView wheelPickerDateDayWheel;

  @NonNull
  public final TextView wheelPickerDateMonthLabel;

  /**
   * The month wheel is the only one typed as the general WheelView.
   */
  @NonNull
  public final WheelView wheelPickerDateMonthWheel;

  @NonNull
  public final TextView wheelPickerDateYearLabel;

  /**
   * Typed as NumberWheelView like the day wheel, and checked the same way during bind.
   */
  @NonNull
  public final NumberWheelView wheelPickerDateYearWheel;

  private WheelPickerDateMonthStartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wheelPickerDateDayLabel,
      @NonNull NumberWheelView wheelPickerDateDayWheel,
      @NonNull TextView wheelPickerDateMonthLabel,
      @NonNull WheelView wheelPickerDateMonthWheel,
      @NonNull TextView wheelPickerDateYearLabel,
      @NonNull NumberWheelView wheelPickerDateYearWheel) {
    this.rootView = rootView;
    this.wheelPickerDateDayLabel = wheelPickerDateDayLabel;
    this.wheelPickerDateDayWheel = wheelPickerDateDayWheel;
    this.wheelPickerDateMonthLabel = wheelPickerDateMonthLabel;
    this.wheelPickerDateMonthWheel = wheelPickerDateMonthWheel;
    this.wheelPickerDateYearLabel = wheelPickerDateYearLabel;
    this.wheelPickerDateYearWheel = wheelPickerDateYearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelPickerDateMonthStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the picker root is detached and has no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerDateMonthStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflater. Adding to it is a separate step,
    // which keeps the returned view the LinearLayout root for bind's cast.
    View root = inflater.inflate(R.layout.wheel_picker_date_month_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerDateMonthStartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go day label, day wheel, month label, month wheel, year label, year wheel. The first
    // null breaks out of the block with id set to that view's ID.
    missingId: {
      id = R.id.wheel_picker_date_day_label;
      TextView wheelPickerDateDayLabel = rootView.findViewById(id);
      if (wheelPickerDateDayLabel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_date_day_wheel;
      // Assigning to NumberWheelView checks the class found at this ID. The month lookup below
      // accepts any WheelView.
      NumberWheelView wheelPickerDateDayWheel = rootView.findViewById(id);
      if (wheelPickerDateDayWheel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_date_month_label;
      TextView wheelPickerDateMonthLabel = rootView.findViewById(id);
      if (wheelPickerDateMonthLabel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_date_month_wheel;
      WheelView wheelPickerDateMonthWheel = rootView.findViewById(id);
      if (wheelPickerDateMonthWheel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_date_year_label;
      TextView wheelPickerDateYearLabel = rootView.findViewById(id);
      if (wheelPickerDateYearLabel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_date_year_wheel;
      // A missing year wheel is only reported after the five earlier lookups all succeed.
      NumberWheelView wheelPickerDateYearWheel = rootView.findViewById(id);
      if (wheelPickerDateYearWheel == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every child lookup has passed.
      return new WheelPickerDateMonthStartBinding((LinearLayout) rootView, wheelPickerDateDayLabel,
          wheelPickerDateDayWheel, wheelPickerDateMonthLabel, wheelPickerDateMonthWheel,
          wheelPickerDateYearLabel, wheelPickerDateYearWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the full resource name of the first missing ID,
    // resolved from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
