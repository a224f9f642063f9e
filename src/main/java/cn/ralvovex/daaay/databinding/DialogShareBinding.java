/*
 * Binds the dialog_share layout. After inflation, bind finds the close_view, content_view and
 * share_to views under a LinearLayout root and stores them in final fields, or throws with the
 * name of the first id it cannot find.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeView;

  /**
   * Found by content_view and typed as LinearLayout, so the layout must declare a LinearLayout
   * there or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView shareTo;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView closeView,
      @NonNull LinearLayout contentView, @NonNull TextView shareTo) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.contentView = contentView;
    this.shareTo = shareTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does it afterwards, so passing true
    // with a null parent throws NullPointerException.
    View view = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the exception after the labeled block can report which view was
    // absent; lookups run close_view, content_view, share_to, and the first null ends the search.
    int id;
    missingId: {
      id = R.id.close_view;
      TextView closeView = (TextView) rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = (LinearLayout) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.share_to;
      TextView shareTo = (TextView) rootView.findViewById(id);
      if (shareTo == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, closeView, contentView, shareTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
