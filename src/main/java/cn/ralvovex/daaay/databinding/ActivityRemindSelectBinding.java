/*
 * Binds the activity_remind_select layout, exposing its LinearLayout root and fourteen
 * descendants: three numbered date TextViews with their three LinearLayout rows, three numbered
 * Switches, three more label TextViews, a ScrollView and a content LinearLayout. Both inflate
 * overloads inflate the layout detached, optionally add it to the parent, then call bind. bind
 * throws on the first missing id and otherwise calls the private constructor, so a binding never
 * holds a null view.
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

public final class ActivityRemindSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView dateText1;

  @NonNull
  public final TextView dateText2;

  @NonNull
  public final TextView dateText3;

  @NonNull
  public final LinearLayout dateView1;

  @NonNull
  public final LinearLayout dateView2;

  @NonNull
  public final LinearLayout dateView3;

  @NonNull
  public final TextView earlyDayLabel;

  @NonNull
  public final TextView earlyWeekLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final Switch switch2;

  @NonNull
  public final Switch switch3;

  @NonNull
  public final TextView targetLabel;

  /**
   * Private, and reached only from bind after all fourteen lookups have returned non-null views.
   */
  private ActivityRemindSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextView dateText1, @NonNull TextView dateText2,
      @NonNull TextView dateText3, @NonNull LinearLayout dateView1, @NonNull LinearLayout dateView2,
      @NonNull LinearLayout dateView3, @NonNull TextView earlyDayLabel,
      @NonNull TextView earlyWeekLabel, @NonNull ScrollView scrollView, @NonNull Switch switch1,
      @NonNull Switch switch2, @NonNull Switch switch3, @NonNull TextView targetLabel) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dateText1 = dateText1;
    this.dateText2 = dateText2;
    this.dateText3 = dateText3;
    this.dateView1 = dateView1;
    this.dateView2 = dateView2;
    this.dateView3 = dateView3;
    this.earlyDayLabel = earlyDayLabel;
    this.earlyWeekLabel = earlyWeekLabel;
    this.scrollView = scrollView;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.targetLabel = targetLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent: the root is inflated with default
    // layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing the parent only lets it build layout params, and the
    // next lines attach when asked.
    View root = inflater.inflate(R.layout.activity_remind_select, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    // The checks follow alphabetical id order, from content_view to target_label; if date_text2
    // and switch1 were both absent, the exception would name date_text2 and switch1 would never be
    // looked up.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.date_text1;
      TextView dateText1 = rootView.findViewById(id);
      if (dateText1 == null) {
        break missingId;
      }

      id = R.id.date_text2;
      TextView dateText2 = rootView.findViewById(id);
      if (dateText2 == null) {
        break missingId;
      }

      id = R.id.date_text3;
      TextView dateText3 = rootView.findViewById(id);
      if (dateText3 == null) {
        break missingId;
      }

      id = R.id.date_view1;
      LinearLayout dateView1 = rootView.findViewById(id);
      if (dateView1 == null) {
        break missingId;
      }

      id = R.id.date_view2;
      LinearLayout dateView2 = rootView.findViewById(id);
      if (dateView2 == null) {
        break missingId;
      }

      id = R.id.date_view3;
      LinearLayout dateView3 = rootView.findViewById(id);
      if (dateView3 == null) {
        break missingId;
      }

      id = R.id.early_day_label;
      TextView earlyDayLabel = rootView.findViewById(id);
      if (earlyDayLabel == null) {
        break missingId;
      }

      id = R.id.early_week_label;
      TextView earlyWeekLabel = rootView.findViewById(id);
      if (earlyWeekLabel == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch1;
      // The field type is android.widget.Switch, so a view under this id that is not one throws
      // ClassCastException on assignment.
      Switch switch1 = rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      Switch switch2 = rootView.findViewById(id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch3;
      Switch switch3 = rootView.findViewById(id);
      if (switch3 == null) {
        break missingId;
      }

      id = R.id.target_label;
      TextView targetLabel = rootView.findViewById(id);
      if (targetLabel == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root handed to bind is not a
      // LinearLayout.
      return new ActivityRemindSelectBinding((LinearLayout) rootView, contentView, dateText1,
          dateText2, dateText3, dateView1, dateView2, dateView3, earlyDayLabel, earlyWeekLabel,
          scrollView, switch1, switch2, switch3, targetLabel);
    }
    // Only the id set last before the break is reported, resolved to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
