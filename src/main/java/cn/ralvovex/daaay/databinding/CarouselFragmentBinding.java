/*
 * Holds typed references to the views of carousel_fragment: a LinearLayout root that contains two
 * LinearLayout buttons, an ImageView, a ViewPager and a ScrollingPagerIndicator. Each inflate
 * overload inflates the layout and passes the root to bind. bind finds all five children by ID in
 * a fixed order and builds the binding only when every one exists. The fields are final and set
 * once, so a binding stays tied to the view tree it was made from.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.ralvovex.daaay.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * 轮播视图Fragment
 * <p>
 * 对应于xml布局文件：carousel_fragment.xml<br>
 */
public final class CarouselFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editBtn;

  @NonNull
  public final ScrollingPagerIndicator pageControl;

  @NonNull
  public final ImageView pageIcon;

  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final ViewPager viewpager;

  private CarouselFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout editBtn,
      @NonNull ScrollingPagerIndicator pageControl, @NonNull ImageView pageIcon,
      @NonNull LinearLayout shareBtn, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.pageControl = pageControl;
    this.pageIcon = pageIcon;
    this.shareBtn = shareBtn;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only to get layout params. attachToParent decides
    // separately whether addView runs, and when it is true, parent must not be null.
    View root = inflater.inflate(R.layout.carousel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null result breaks out with id still holding that
    // view's ID. Only the first missing view is reported, even if several are absent.
    missingId: {
      id = R.id.edit_btn;
      LinearLayout editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.page_control;
      ScrollingPagerIndicator pageControl = rootView.findViewById(id);
      if (pageControl == null) {
        break missingId;
      }

      id = R.id.page_icon;
      ImageView pageIcon = rootView.findViewById(id);
      if (pageIcon == null) {
        break missingId;
      }

      id = R.id.share_btn;
      LinearLayout shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new CarouselFragmentBinding((LinearLayout) rootView, editBtn, pageControl, pageIcon,
          shareBtn, viewpager);
    }
    // The name has the form package:id/entry, for example "cn.ralvovex.daaay:id/viewpager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
