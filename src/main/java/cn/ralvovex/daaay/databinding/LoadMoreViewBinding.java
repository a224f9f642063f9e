/*
 * Binds the load_more_view layout: a LinearLayout root with a ProgressBar and a TextView. The
 * inflate overloads create the tree and pass it to bind, which looks up both children in order and
 * throws for the first one missing rather than returning a partial binding.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

public final class LoadMoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadMoreLoading;

  @NonNull
  public final TextView loadMoreText;

  private LoadMoreViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loadMoreLoading,
      @NonNull TextView loadMoreText) {
    this.rootView = rootView;
    this.loadMoreLoading = loadMoreLoading;
    this.loadMoreText = loadMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attachment happens only through the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.load_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup; id then names whichever lookup
    // broke out, e.g. load_more_text if only the progress bar exists.
    missingId: {
      id = R.id.load_more_loading;
      ProgressBar loadMoreLoading = rootView.findViewById(id);
      if (loadMoreLoading == null) {
        break missingId;
      }

      id = R.id.load_more_text;
      TextView loadMoreText = rootView.findViewById(id);
      if (loadMoreText == null) {
        break missingId;
      }

      return new LoadMoreViewBinding((LinearLayout) rootView, loadMoreLoading, loadMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
