/*
 * Binds the add screen's layout. inflate builds R.layout.activity_add, and bind resolves
 * twenty-four children by id into final fields alongside the LinearLayout root. Most are label and
 * text TextView pairs, plus two Switches, one EditText and four LinearLayouts. The constructor is
 * private and bind calls it only after every lookup has succeeded, so a returned instance never
 * holds a null view. The binding keeps no other state and sets up no listeners; callers read and
 * change the views through these fields.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

public final class ActivityAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarLabel;

  @NonNull
  public final TextView calendarText;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateText;

  /**
   * delBtn and nextBtn are typed as LinearLayout, so the views with these ids must be
   * LinearLayouts or subclasses of it. Any other class makes bind fail with a ClassCastException
   * at the assignment.
   */
  @NonNull
  public final LinearLayout delBtn;

  @NonNull
  public final TextView loopLabel;

  @NonNull
  public final TextView loopText;

  @NonNull
  public final LinearLayout nextBtn;

  @NonNull
  public final TextView noticeLabel;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView showLabel;

  @NonNull
  public final Switch showSwitch;

  @NonNull
  public final TextView showText;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final Switch startSwitch;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView styleLabel;

  @NonNull
  public final TextView styleText;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final TextView titleLabel;

  /**
   * The parameters follow the alphabetical order of the view ids, which matches the field order
   * and the lookup order in bind. Since most of them are TextViews, swapping two TextView
   * arguments would still compile and would silently cross-wire the fields.
   */
  private ActivityAddBinding(@NonNull LinearLayout rootView, @NonNull TextView calendarLabel,
      @NonNull TextView calendarText, @NonNull TextView categoryLabel,
      @NonNull TextView categoryText, @NonNull LinearLayout contentView,
      @NonNull TextView dateLabel, @NonNull TextView dateText, @NonNull LinearLayout delBtn,
      @NonNull TextView loopLabel, @NonNull TextView loopText, @NonNull LinearLayout nextBtn,
      @NonNull TextView noticeLabel, @NonNull TextView noticeText, @NonNull TextView showLabel,
      @NonNull Switch showSwitch, @NonNull TextView showText, @NonNull TextView startLabel,
      @NonNull LinearLayout startLayout, @NonNull Switch startSwitch, @NonNull TextView startText,
      @NonNull TextView styleLabel, @NonNull TextView styleText, @NonNull EditText titleInput,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.calendarLabel = calendarLabel;
    this.calendarText = calendarText;
    this.categoryLabel = categoryLabel;
    this.categoryText = categoryText;
    this.contentView = contentView;
    this.dateLabel = dateLabel;
    this.dateText = dateText;
    this.delBtn = delBtn;
    this.loopLabel = loopLabel;
    this.loopText = loopText;
    this.nextBtn = nextBtn;
    this.noticeLabel = noticeLabel;
    this.noticeText = noticeText;
    this.showLabel = showLabel;
    this.showSwitch = showSwitch;
    this.showText = showText;
    this.startLabel = startLabel;
    this.startLayout = startLayout;
    this.startSwitch = startSwitch;
    this.startText = startText;
    this.styleLabel = styleLabel;
    this.styleText = styleText;
    this.titleInput = titleInput;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent with attach set to false, so the parent's layout
    // params apply. attachToParent then decides whether addView runs, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // All twenty-four lookups share one id variable, and each assigns it before searching, so
    // after a break id still holds the failing id. findViewById searches rootView and all of its
    // descendants, so a matching id anywhere in the tree satisfies the lookup.
    missingId: {
      id = R.id.calendar_label;
      TextView calendarLabel = rootView.findViewById(id);
      if (calendarLabel == null) {
        break missingId;
      }

      id = R.id.calendar_text;
      TextView calendarText = rootView.findViewById(id);
      if (calendarText == null) {
        break missingId;
      }

      id = R.id.category_label;
      TextView categoryLabel = rootView.findViewById(id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = rootView.findViewById(id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = rootView.findViewById(id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.del_btn;
      LinearLayout delBtn = rootView.findViewById(id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.loop_label;
      TextView loopLabel = rootView.findViewById(id);
      if (loopLabel == null) {
        break missingId;
      }

      id = R.id.loop_text;
      TextView loopText = rootView.findViewById(id);
      if (loopText == null) {
        break missingId;
      }

      id = R.id.next_btn;
      LinearLayout nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.notice_label;
      TextView noticeLabel = rootView.findViewById(id);
      if (noticeLabel == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = rootView.findViewById(id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.show_label;
      TextView showLabel = rootView.findViewById(id);
      if (showLabel == null) {
        break missingId;
      }

      // A view found under show_switch that is not a Switch fails the cast on assignment with a
      // ClassCastException, not with the missing-view NullPointerException below.
      id = R.id.show_switch;
      Switch showSwitch = rootView.findViewById(id);
      if (showSwitch == null) {
        break missingId;
      }

      id = R.id.show_text;
      TextView showText = rootView.findViewById(id);
      if (showText == null) {
        break missingId;
      }

      id = R.id.start_label;
      TextView startLabel = rootView.findViewById(id);
      if (startLabel == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = rootView.findViewById(id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.start_switch;
      Switch startSwitch = rootView.findViewById(id);
      if (startSwitch == null) {
        break missingId;
      }

      id = R.id.start_text;
      TextView startText = rootView.findViewById(id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.style_label;
      TextView styleLabel = rootView.findViewById(id);
      if (styleLabel == null) {
        break missingId;
      }

      id = R.id.style_text;
      TextView styleText = rootView.findViewById(id);
      if (styleText == null) {
        break missingId;
      }

      // title_input must resolve to an EditText or a subclass. A plain TextView here would fail
      // the cast, because EditText extends TextView and not the other way round.
      id = R.id.title_input;
      EditText titleInput = rootView.findViewById(id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup. So a wrong root type
      // shows up as a ClassCastException only once all twenty-four children have been found.
      return new ActivityAddBinding((LinearLayout) rootView, calendarLabel, calendarText,
          categoryLabel, categoryText, contentView, dateLabel, dateText, delBtn, loopLabel,
          loopText, nextBtn, noticeLabel, noticeText, showLabel, showSwitch, showText, startLabel,
          startLayout, startSwitch, startText, styleLabel, styleText, titleInput, titleLabel);
    }
    // This is reached only through a break. For example, if next_btn is absent, the lookups from
    // calendar_label through del_btn have already succeeded, id equals R.id.next_btn, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
