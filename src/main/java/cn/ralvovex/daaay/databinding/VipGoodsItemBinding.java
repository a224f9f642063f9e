/*
 * Wraps the vip_goods_item layout: a LinearLayout root with an ImageView check_box, a LinearLayout
 * content_view, and title and subtitle TextViews. Callers either inflate a new tree, optionally
 * adding it to a parent, or bind a tree they already have. Both paths end in bind, which looks up
 * all four IDs before building the holder.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

public final class VipGoodsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  private VipGoodsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkBox,
      @NonNull LinearLayout contentView, @NonNull TextView subTitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentView = contentView;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the item is inflated detached, with no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only. Attachment is a separate addView
    // step, which keeps the returned view the LinearLayout root that bind expects.
    View root = inflater.inflate(R.layout.vip_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order check_box, content_view, sub_title_text, title_text. The first
    // null stops the block, and id then names that view in the thrown message.
    missingId: {
      id = R.id.check_box;
      // check_box is typed as a plain ImageView, so any ImageView subclass with this ID is
      // accepted.
      ImageView checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.content_view;
      // content_view is found by ID like the other children. Only the root comes from a cast.
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.sub_title_text;
      TextView subTitleText = rootView.findViewById(id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast runs only once every child has been found.
      return new VipGoodsItemBinding((LinearLayout) rootView, checkBox, contentView, subTitleText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
