/*
 * Binds the template_nostyle layout, rooted at a TemplateLayout, to its single title_text
 * TextView. inflate builds the layout detached, attaches it on request, and calls bind. bind
 * returns a binding if title_text exists and otherwise throws with that ID's resource name.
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
import cn.ralvovex.daaay.widget.TemplateLayout;

public final class TemplateNostyleBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind means the inflated root must be a TemplateLayout.
   */
  @NonNull
  private final TemplateLayout rootView;

  @NonNull
  public final TextView titleText;

  private TemplateNostyleBinding(@NonNull TemplateLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TemplateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNostyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNostyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only informs the LayoutParams. The explicit addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.template_nostyle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNostyleBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the block exits solely when title_text is absent, so the message
    // always names title_text.
    missingId: {
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new TemplateNostyleBinding((TemplateLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
