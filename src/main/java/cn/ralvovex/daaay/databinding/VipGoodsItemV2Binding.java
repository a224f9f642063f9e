/*
 * Wraps the vip_goods_item_v2 layout: a LinearLayout root with a LinearLayout content_view and
 * price, subtitle and title TextViews. Both inflate overloads hand the new tree to bind. bind
 * resolves the four IDs in order and either returns the holder or throws a NullPointerException
 * naming the first absent view.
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

public final class VipGoodsItemV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  private VipGoodsItemV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextView priceText,
      @NonNull TextView subTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.priceText = priceText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipGoodsItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipGoodsItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so the returned view is the layout root rather than parent.
    // When attachToParent is true, the root is added by hand right after.
    View root = inflater.inflate(R.layout.vip_goods_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipGoodsItemV2Binding bind(@NonNull View rootView) {
    int id;
    // Order of lookups is content_view, price_text, sub_title_text, title_text. For example, a
    // tree lacking price_text and title_text fails on price_text, and title_text is never
    // searched.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.price_text;
      // The priceText field holds the TextView found at price_text.
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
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

      // The LinearLayout cast of the root is done only after all four children are resolved.
      return new VipGoodsItemV2Binding((LinearLayout) rootView, contentView, priceText,
          subTitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
