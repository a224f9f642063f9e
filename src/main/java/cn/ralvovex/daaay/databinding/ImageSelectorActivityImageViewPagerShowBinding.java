/*
 * Binds the paged full-screen image layout: a back ImageView, title and count TextViews, three
 * RelativeLayouts and a MyViewPager from com.waterfairy.imageselect.widget. The inflate overloads
 * build R.layout.image_selector_activity_image_view_pager_show and defer to bind. bind resolves
 * seven child IDs in order and throws for the first one that is missing. The root RelativeLayout
 * is kept both as the private root returned by getRoot and as the public rootView field, and both
 * hold the same object.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

import com.waterfairy.imageselect.widget.MyViewPager;

public final class ImageSelectorActivityImageViewPagerShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout relBottom;

  @NonNull
  public final RelativeLayout relSave;

  @NonNull
  public final RelativeLayout relTop;

  /**
   * Same object as root. It comes from a cast of the root in bind, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNum;

  /**
   * Typed as the library's MyViewPager, so the view_pager element must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final MyViewPager viewPager;

  private ImageSelectorActivityImageViewPagerShowBinding(@NonNull RelativeLayout root,
      @NonNull ImageView back, @NonNull RelativeLayout relBottom, @NonNull RelativeLayout relSave,
      @NonNull RelativeLayout relTop, @NonNull RelativeLayout rootView, @NonNull TextView title,
      @NonNull TextView tvNum, @NonNull MyViewPager viewPager) {
    this.root = root;
    this.back = back;
    this.relBottom = relBottom;
    this.relSave = relSave;
    this.relTop = relTop;
    this.rootView = rootView;
    this.title = title;
    this.tvNum = tvNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageSelectorActivityImageViewPagerShowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectorActivityImageViewPagerShowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root. addView below
    // attaches it only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.image_selector_activity_image_view_pager_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectorActivityImageViewPagerShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before the lookup, so the break leaves id on the first missing view. For
    // example, if back, rel_bottom and rel_save exist but rel_top does not, the exception names
    // rel_top.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rel_bottom;
      RelativeLayout relBottom = rootView.findViewById(id);
      if (relBottom == null) {
        break missingId;
      }

      id = R.id.rel_save;
      RelativeLayout relSave = rootView.findViewById(id);
      if (relSave == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = rootView.findViewById(id);
      if (relTop == null) {
        break missingId;
      }

      // Cast before the last three lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, so any missing title, tv_num or view_pager goes unreported.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. rootView and rootView_ are passed as root
      // and the public rootView field respectively.
      return new ImageSelectorActivityImageViewPagerShowBinding((RelativeLayout) rootView, back,
          relBottom, relSave, relTop, rootView_, title, tvNum, viewPager);
    }
    // The exception message carries the resource name of id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
