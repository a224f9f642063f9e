/*
 * Wraps the view_clip layout, a FrameLayout root holding a ClipImage and a ClipMask, and exposes
 * both as typed fields. inflate builds the tree, and bind resolves clip_img and then clip_mask,
 * returning the holder only when both exist. The fields hold the very view objects found in the
 * tree, so changes made through them act on the displayed views.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.activitys.crop.widget.ClipImage;
import cn.ralvovex.daaay.activitys.crop.widget.ClipMask;

public final class ViewClipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClipImage clipImg;

  @NonNull
  public final ClipMask clipMask;

  private ViewClipBinding(@NonNull FrameLayout rootView, @NonNull ClipImage clipImg,
      @NonNull ClipMask clipMask) {
    this.rootView = rootView;
    this.clipImg = clipImg;
    this.clipMask = clipMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the FrameLayout root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. The root is attached afterwards by addView
    // when attachToParent is true, so the inflater's return value is always the FrameLayout root.
    View root = inflater.inflate(R.layout.view_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClipBinding bind(@NonNull View rootView) {
    int id;
    // If clip_img is missing, the exception names it and clip_mask is never looked up.
    missingId: {
      id = R.id.clip_img;
      ClipImage clipImg = rootView.findViewById(id);
      if (clipImg == null) {
        break missingId;
      }

      id = R.id.clip_mask;
      ClipMask clipMask = rootView.findViewById(id);
      if (clipMask == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after both children are found.
      return new ViewClipBinding((FrameLayout) rootView, clipImg, clipMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
