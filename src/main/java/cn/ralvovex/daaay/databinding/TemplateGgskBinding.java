/*
 * Binds the template_ggsk layout to its GGSKTemplateLayout root, three TextViews and one
 * SimpleDraweeView. inflate builds the view tree without attaching, adds it to the parent only on
 * request, and passes the root to bind. bind resolves date_text, day_text, inner_image_view and
 * title_text in that order. It stops at the first one that is absent and reports it in the thrown
 * exception. Callers use the final public fields afterwards.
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
import cn.ralvovex.daaay.widget.template.GGSKTemplateLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public final class TemplateGgskBinding implements ViewBinding {
  @NonNull
  private final GGSKTemplateLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final SimpleDraweeView innerImageView;

  @NonNull
  public final TextView titleText;

  private TemplateGgskBinding(@NonNull GGSKTemplateLayout rootView, @NonNull TextView dateText,
      @NonNull TextView dayText, @NonNull SimpleDraweeView innerImageView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.dayText = dayText;
    this.innerImageView = innerImageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public GGSKTemplateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateGgskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateGgskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. A true attachToParent with a null parent cannot
    // reach addView.
    View root = inflater.inflate(R.layout.template_ggsk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateGgskBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out with id left at the failed lookup. If date_text and day_text exist but
    // inner_image_view does not, the message names inner_image_view and title_text is never looked
    // up.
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

      id = R.id.inner_image_view;
      SimpleDraweeView innerImageView = rootView.findViewById(id);
      if (innerImageView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to GGSKTemplateLayout only after every child is found, so a wrong root
      // type surfaces after the child checks pass.
      return new TemplateGgskBinding((GGSKTemplateLayout) rootView, dateText, dayText, innerImageView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
