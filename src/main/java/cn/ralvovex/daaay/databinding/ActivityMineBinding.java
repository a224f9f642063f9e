/*
 * Binds the activity_mine layout: a LinearLayout root with a ScrollView, a content LinearLayout,
 * an arrow ImageView, a push Switch and thirteen TextViews. inflate builds the tree, optionally
 * attaches it to a parent, and passes the root to bind. bind looks up seventeen IDs in
 * alphabetical order of resource name and stops at the first unresolved one. Only when every
 * lookup succeeds does it build the binding, whose public final fields then give callers direct
 * access to each view.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

public final class ActivityMineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it is the same view that bind received, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView extraTitle;

  @NonNull
  public final TextView findTitle;

  @NonNull
  public final TextView haveNew;

  @NonNull
  public final TextView iconTitle;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView notifyTitle;

  @NonNull
  public final Switch pushSwitch;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titlePart1Text;

  @NonNull
  public final TextView titlePart2Text;

  @NonNull
  public final TextView titlePart3Text;

  @NonNull
  public final TextView widgetTitle;

  /**
   * Takes the root followed by the seventeen children in the same alphabetical order bind resolves
   * them. Many parameters share the TextView type, so swapping two of those arguments would still
   * compile but would wire fields to the wrong views.
   */
  private ActivityMineBinding(@NonNull LinearLayout rootView, @NonNull TextView accountTitle,
      @NonNull ImageView arrowIcon, @NonNull LinearLayout contentView,
      @NonNull TextView extraTitle, @NonNull TextView findTitle, @NonNull TextView haveNew,
      @NonNull TextView iconTitle, @NonNull TextView messageTitle, @NonNull TextView notifyTitle,
      @NonNull Switch pushSwitch, @NonNull TextView rateTitle, @NonNull ScrollView scrollView,
      @NonNull TextView subTitleText, @NonNull TextView titlePart1Text,
      @NonNull TextView titlePart2Text, @NonNull TextView titlePart3Text,
      @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.arrowIcon = arrowIcon;
    this.contentView = contentView;
    this.extraTitle = extraTitle;
    this.findTitle = findTitle;
    this.haveNew = haveNew;
    this.iconTitle = iconTitle;
    this.messageTitle = messageTitle;
    this.notifyTitle = notifyTitle;
    this.pushSwitch = pushSwitch;
    this.rateTitle = rateTitle;
    this.scrollView = scrollView;
    this.subTitleText = subTitleText;
    this.titlePart1Text = titlePart1Text;
    this.titlePart2Text = titlePart2Text;
    this.titlePart3Text = titlePart3Text;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityMineBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates activity_mine with attachToParent fixed at false and attaches below, so the
    // inflater never returns the parent. With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityMineBinding.bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // All seventeen lookups share the single id variable, and whichever one breaks out leaves its
    // own ID there. The failure path therefore reports exactly the first missing view in the order
    // below.
    int id;
    missingId: {
      id = R.id.account_title;
      TextView accountTitle = rootView.findViewById(id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.extra_title;
      TextView extraTitle = rootView.findViewById(id);
      if (extraTitle == null) {
        break missingId;
      }

      id = R.id.find_title;
      TextView findTitle = rootView.findViewById(id);
      if (findTitle == null) {
        break missingId;
      }

      id = R.id.have_new;
      TextView haveNew = rootView.findViewById(id);
      if (haveNew == null) {
        break missingId;
      }

      id = R.id.icon_title;
      TextView iconTitle = rootView.findViewById(id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.notify_title;
      TextView notifyTitle = rootView.findViewById(id);
      if (notifyTitle == null) {
        break missingId;
      }

      // The only Switch in the layout. findViewById's generic return is inferred as Switch here,
      // so a view with this ID of another type would throw ClassCastException at this assignment
      // rather than the missing-view error.
      id = R.id.push_switch;
      Switch pushSwitch = rootView.findViewById(id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.rate_title;
      TextView rateTitle = rootView.findViewById(id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_title_text;
      TextView subTitleText = rootView.findViewById(id);
      if (subTitleText == null) {
        break missingId;
      }

      // The three title part views are checked in numeric order. If title_part2_text is missing
      // but the others exist, id is R.id.title_part2_text at the break, and title_part3_text and
      // widget_title are never searched.
      id = R.id.title_part1_text;
      TextView titlePart1Text = rootView.findViewById(id);
      if (titlePart1Text == null) {
        break missingId;
      }

      id = R.id.title_part2_text;
      TextView titlePart2Text = rootView.findViewById(id);
      if (titlePart2Text == null) {
        break missingId;
      }

      id = R.id.title_part3_text;
      TextView titlePart3Text = rootView.findViewById(id);
      if (titlePart3Text == null) {
        break missingId;
      }

      id = R.id.widget_title;
      TextView widgetTitle = rootView.findViewById(id);
      if (widgetTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null views; the root cast requires the
      // layout's top-level element to be a LinearLayout.
      return new ActivityMineBinding((LinearLayout) rootView, accountTitle, arrowIcon, contentView,
          extraTitle, findTitle, haveNew, iconTitle, messageTitle, notifyTitle, pushSwitch,
          rateTitle, scrollView, subTitleText, titlePart1Text, titlePart2Text, titlePart3Text,
          widgetTitle);
    }
    // Converts the numeric ID to a name such as cn.ralvovex.daaay:id/push_switch for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
