/*
 * Wraps the toast_daaay_base layout: a LinearLayout root holding one TextView, tv_info, exposed as
 * tvInfo. The inflate overloads build the layout and pass it to bind. bind throws a
 * NullPointerException naming tv_info when that view is absent, and otherwise returns the holder.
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

public final class ToastDaaayBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfo;

  private ToastDaaayBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastDaaayBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastDaaayBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the LinearLayout root,
    // which bind casts. Attachment, if asked for, follows as a separate addView.
    View root = inflater.inflate(R.layout.toast_daaay_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastDaaayBaseBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the labeled block holds a single check. The same
    // break-then-throw shape still produces the error naming the missing ID.
    missingId: {
      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only after tv_info is found.
      return new ToastDaaayBaseBinding((LinearLayout) rootView, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
