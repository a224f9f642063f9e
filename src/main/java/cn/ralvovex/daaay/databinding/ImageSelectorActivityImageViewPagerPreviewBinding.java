/*
 * Binds the paged preview layout: an androidx ViewPager, a CheckBox, a Button, a back ImageView, a
 * title and three container layouts. Callers get an instance through inflate, which uses
 * R.layout.image_selector_activity_image_view_pager_preview, or through bind on an existing tree.
 * bind searches eight IDs in a fixed order. It either returns a binding holding all of them or
 * throws a NullPointerException naming the first absent one, so code using the fields needs no
 * null checks.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.ralvovex.daaay.R;

public final class ImageSelectorActivityImageViewPagerPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button ensureButton;

  @NonNull
  public final RelativeLayout relBottom;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final LinearLayout selectButtonLin;

  @NonNull
  public final TextView title;

  /**
   * Declared as androidx ViewPager, so the element with ID view_pager must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  private ImageSelectorActivityImageViewPagerPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull CheckBox checkBox, @NonNull Button ensureButton,
      @NonNull RelativeLayout relBottom, @NonNull RelativeLayout relTop,
      @NonNull LinearLayout selectButtonLin, @NonNull TextView title,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.checkBox = checkBox;
    this.ensureButton = ensureButton;
    this.relBottom = relBottom;
    this.relTop = relTop;
    this.selectButtonLin = selectButtonLin;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectorActivityImageViewPagerPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes null and false, giving a detached root without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectorActivityImageViewPagerPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root that bind casts. When
    // attachToParent is true, the root is added to parent in a separate step, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.image_selector_activity_image_view_pager_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectorActivityImageViewPagerPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order with id updated first each time, so a break leaves id
    // naming the absent view. For example, if back and check_box are found but ensure_button is
    // missing, the throw reports ensure_button, and rel_bottom through view_pager are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ensure_button;
      Button ensureButton = rootView.findViewById(id);
      if (ensureButton == null) {
        break missingId;
      }

      id = R.id.rel_bottom;
      RelativeLayout relBottom = rootView.findViewById(id);
      if (relBottom == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = rootView.findViewById(id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.select_button_lin;
      LinearLayout selectButtonLin = rootView.findViewById(id);
      if (selectButtonLin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. The root must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new ImageSelectorActivityImageViewPagerPreviewBinding((RelativeLayout) rootView, back,
          checkBox, ensureButton, relBottom, relTop, selectButtonLin, title, viewPager);
    }
    // Converts the failing numeric ID into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
