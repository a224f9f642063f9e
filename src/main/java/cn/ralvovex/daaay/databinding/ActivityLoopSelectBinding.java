/*
 * Binds the activity_loop_select layout: a LinearLayout root with a ScrollView, content, time and
 * unit LinearLayout groups, a Switch and four TextViews. The inflate overloads inflate the layout,
 * optionally add it to a parent, and hand the root to bind. bind walks the nine IDs in a fixed
 * order and stops at the first one that findViewById cannot resolve. Only when all nine resolve
 * does it build the binding, storing every view in a final public field.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

public final class ActivityLoopSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final Switch loopSwitch;

  @NonNull
  public final TextView loopTimeText;

  @NonNull
  public final TextView loopUnitText;

  @NonNull
  public final TextView repeatLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout timeGroup;

  @NonNull
  public final LinearLayout unitGroup;

  @NonNull
  public final TextView unitLabel;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null
   * before the constructor runs.
   */
  private ActivityLoopSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull Switch loopSwitch,
      @NonNull TextView loopTimeText, @NonNull TextView loopUnitText,
      @NonNull TextView repeatLabel, @NonNull ScrollView scrollView,
      @NonNull LinearLayout timeGroup, @NonNull LinearLayout unitGroup,
      @NonNull TextView unitLabel) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.loopSwitch = loopSwitch;
    this.loopTimeText = loopTimeText;
    this.loopUnitText = loopUnitText;
    this.repeatLabel = repeatLabel;
    this.scrollView = scrollView;
    this.timeGroup = timeGroup;
    this.unitGroup = unitGroup;
    this.unitLabel = unitLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityLoopSelectBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and the root is added to parent by hand, so in both
    // cases getRoot() is the inflated layout root rather than the parent. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_loop_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityLoopSelectBinding.bind(root);
  }

  @NonNull
  public static ActivityLoopSelectBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its value survives the break and tells the
    // failure path which lookup failed.
    int id;
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // Each lookup repeats one pattern: set id, search the root's subtree, and break out on null.
      // For example, if loop_time_text is absent, id equals R.id.loop_time_text at the break, and
      // the views after it are never searched.
      id = R.id.loop_switch;
      Switch loopSwitch = rootView.findViewById(id);
      if (loopSwitch == null) {
        break missingId;
      }

      id = R.id.loop_time_text;
      TextView loopTimeText = rootView.findViewById(id);
      if (loopTimeText == null) {
        break missingId;
      }

      id = R.id.loop_unit_text;
      TextView loopUnitText = rootView.findViewById(id);
      if (loopUnitText == null) {
        break missingId;
      }

      id = R.id.repeat_label;
      TextView repeatLabel = rootView.findViewById(id);
      if (repeatLabel == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.time_group;
      LinearLayout timeGroup = rootView.findViewById(id);
      if (timeGroup == null) {
        break missingId;
      }

      id = R.id.unit_group;
      LinearLayout unitGroup = rootView.findViewById(id);
      if (unitGroup == null) {
        break missingId;
      }

      id = R.id.unit_label;
      TextView unitLabel = rootView.findViewById(id);
      if (unitLabel == null) {
        break missingId;
      }

      return new ActivityLoopSelectBinding((LinearLayout) rootView, contentView, loopSwitch,
          loopTimeText, loopUnitText, repeatLabel, scrollView, timeGroup, unitGroup, unitLabel);
    }
    // getResourceName yields a name like cn.ralvovex.daaay:id/unit_label for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
