/*
 * Binds the dialog_buy_vip layout to typed references for ten of its child views plus its
 * LinearLayout root. Either inflate overload builds the view tree and passes it to bind. Callers
 * can also hand an existing tree straight to bind. bind resolves every id in a fixed order and
 * constructs the object only once all are found; otherwise it throws, naming the first missing id.
 * All fields are final, so a binding keeps pointing at the tree it was created from.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

public final class DialogBuyVipBinding implements ViewBinding {
  /**
   * The bound view itself, returned by getRoot; bind casts it to LinearLayout, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bigTitleText;

  @NonNull
  public final LinearLayout buyBtn;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ImageButton closeView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView vipAgree;

  @NonNull
  public final TextView vipContent;

  @NonNull
  public final TextView vipFree;

  @NonNull
  public final TextView vipInfoText;

  @NonNull
  public final TextView vipTitle;

  private DialogBuyVipBinding(@NonNull LinearLayout rootView, @NonNull TextView bigTitleText,
      @NonNull LinearLayout buyBtn, @NonNull ImageView checkBox, @NonNull ImageButton closeView,
      @NonNull RecyclerView listView, @NonNull TextView vipAgree, @NonNull TextView vipContent,
      @NonNull TextView vipFree, @NonNull TextView vipInfoText, @NonNull TextView vipTitle) {
    this.rootView = rootView;
    this.bigTitleText = bigTitleText;
    this.buyBtn = buyBtn;
    this.checkBox = checkBox;
    this.closeView = closeView;
    this.listView = listView;
    this.vipAgree = vipAgree;
    this.vipContent = vipContent;
    this.vipFree = vipFree;
    this.vipInfoText = vipInfoText;
    this.vipTitle = vipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached and its own layout
    // params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attachToParent is true, so the parent only supplies
    // layout params during inflation and the attach happens below via addView; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVipBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    // Each lookup sets id before calling findViewById, so breaking out leaves id on the first view
    // not found; if buy_btn is absent, the search stops there and the later ids are never checked.
    missingId: {
      id = R.id.big_title_text;
      TextView bigTitleText = rootView.findViewById(id);
      if (bigTitleText == null) {
        break missingId;
      }

      id = R.id.buy_btn;
      LinearLayout buyBtn = rootView.findViewById(id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.check_box;
      ImageView checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageButton closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.vip_agree;
      TextView vipAgree = rootView.findViewById(id);
      if (vipAgree == null) {
        break missingId;
      }

      id = R.id.vip_content;
      TextView vipContent = rootView.findViewById(id);
      if (vipContent == null) {
        break missingId;
      }

      id = R.id.vip_free;
      TextView vipFree = rootView.findViewById(id);
      if (vipFree == null) {
        break missingId;
      }

      id = R.id.vip_info_text;
      TextView vipInfoText = rootView.findViewById(id);
      if (vipInfoText == null) {
        break missingId;
      }

      id = R.id.vip_title;
      TextView vipTitle = rootView.findViewById(id);
      if (vipTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new DialogBuyVipBinding((LinearLayout) rootView, bigTitleText, buyBtn, checkBox,
          closeView, listView, vipAgree, vipContent, vipFree, vipInfoText, vipTitle);
    }
    // Turns the numeric id into its full resource name for the message; this runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
