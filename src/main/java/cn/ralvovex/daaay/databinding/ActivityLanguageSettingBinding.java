/*
 * Binds the activity_language_setting layout: a LinearLayout root whose descendants include a
 * ScrollView, a content LinearLayout and two ImageViews under image_chinese and image_english.
 * inflate builds the tree and delegates to bind. bind resolves the four children in a fixed order
 * and keeps them as final public fields, so callers need no repeated lookups.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

public final class ActivityLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView imageChinese;

  @NonNull
  public final ImageView imageEnglish;

  @NonNull
  public final ScrollView scrollView;

  private ActivityLanguageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull ImageView imageChinese,
      @NonNull ImageView imageEnglish, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imageChinese = imageChinese;
    this.imageEnglish = imageEnglish;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityLanguageSettingBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityLanguageSettingBinding.bind(root);
  }

  @NonNull
  public static ActivityLanguageSettingBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so when a lookup breaks out of the labeled block the
    // message reports that view. With two views missing, the one named is whichever comes first in
    // the order content_view, image_chinese, image_english, scroll_view.
    int id;
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.image_chinese;
      ImageView imageChinese = rootView.findViewById(id);
      if (imageChinese == null) {
        break missingId;
      }

      id = R.id.image_english;
      ImageView imageEnglish = rootView.findViewById(id);
      if (imageEnglish == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type makes bind throw
      // ClassCastException instead of the missing-view error.
      return new ActivityLanguageSettingBinding((LinearLayout) rootView, contentView, imageChinese,
          imageEnglish, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
