/*
 * Binds the image_selector_item_folder_list layout: a RelativeLayout root plus six required
 * children. bind checks the children one after another inside a labeled block and tracks the id
 * being looked up, so any failed lookup jumps to a single error path that names that id. The
 * inflate overloads only create the view tree and hand it to bind.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

public final class ImageSelectorItemFolderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView folderImgNum;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linFolderName;

  @NonNull
  public final RadioButton radio;

  /**
   * A separate child found by the root_view id, distinct from root above.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ImageSelectorItemFolderListBinding(@NonNull RelativeLayout root,
      @NonNull TextView folderImgNum, @NonNull TextView folderName, @NonNull ImageView imageView,
      @NonNull LinearLayout linFolderName, @NonNull RadioButton radio,
      @NonNull RelativeLayout rootView) {
    this.root = root;
    this.folderImgNum = folderImgNum;
    this.folderName = folderName;
    this.imageView = imageView;
    this.linFolderName = linFolderName;
    this.radio = radio;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageSelectorItemFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectorItemFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_selector_item_folder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectorItemFolderListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break it holds the id that was not found; checks
    // run in the order below, so only the first missing view is reported.
    missingId: {
      id = R.id.folder_img_num;
      TextView folderImgNum = rootView.findViewById(id);
      if (folderImgNum == null) {
        break missingId;
      }

      id = R.id.folder_name;
      TextView folderName = rootView.findViewById(id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lin_folder_name;
      LinearLayout linFolderName = rootView.findViewById(id);
      if (linFolderName == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.root_view;
      RelativeLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      // The cast requires the supplied root itself to be a RelativeLayout, otherwise a
      // ClassCastException is thrown.
      return new ImageSelectorItemFolderListBinding((RelativeLayout) rootView, folderImgNum,
          folderName, imageView, linFolderName, radio, rootView_);
    }
    // Resolves the numeric id to its resource name for a readable message, so a layout lacking
    // radio fails here with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
