/*
 * Wraps the template_zzfm layout, rooted in a ZZFMTemplateLayout, and gives typed access to its
 * date, day and title text views and one SimpleDraweeView. The two inflate overloads differ only
 * in whether a parent supplies layout params and receives the view. Both end in bind, which
 * resolves the four children in a fixed order. It then either returns the holder or throws, naming
 * the first ID it could not find.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.widget.template.ZZFMTemplateLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public final class TemplateZzfmBinding implements ViewBinding {
  @NonNull
  private final ZZFMTemplateLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView titleText;

  private TemplateZzfmBinding(@NonNull ZZFMTemplateLayout rootView, @NonNull TextView dateText,
      @NonNull TextView dayText, @NonNull SimpleDraweeView imageView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.dayText = dayText;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ZZFMTemplateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateZzfmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned unattached, with no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateZzfmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the call returns the layout root for bind
    // to cast. When attachment is requested, it happens afterwards through parent.addView.
    View root = inflater.inflate(R.layout.template_zzfm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateZzfmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run date_text, day_text, image_view, title_text. Breaking out of this block skips
    // the return and keeps id pointing at the view that was null.
    missingId: {
      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.image_view;
      // The SimpleDraweeView type comes from the assignment. A view with this ID but another class
      // fails here with a ClassCastException rather than a null result.
      SimpleDraweeView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new TemplateZzfmBinding((ZZFMTemplateLayout) rootView, dateText, dayText, imageView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the missing view by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
