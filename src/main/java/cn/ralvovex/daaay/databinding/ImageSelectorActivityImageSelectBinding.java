/*
 * Holds typed references to the views of the image-selection screen, so callers reach them without
 * repeated lookups. Either inflate overload builds R.layout.image_selector_activity_image_select
 * and passes the root to bind; bind can also be called on a tree the caller already has. bind
 * looks up nine child views by ID, and if any is absent it throws a NullPointerException naming
 * that ID. Otherwise it hands them, with the root, to the private constructor. As a result, every
 * public field is set exactly once and is never null. getRoot returns the RelativeLayout at the
 * top of the tree.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

public final class ImageSelectorActivityImageSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button ensureButton;

  @NonNull
  public final LinearLayout folderListLin;

  @NonNull
  public final LinearLayout folderSelectButtonLin;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView path;

  @NonNull
  public final TextView priView;

  private ImageSelectorActivityImageSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView back, @NonNull Button ensureButton,
      @NonNull LinearLayout folderListLin, @NonNull LinearLayout folderSelectButtonLin,
      @NonNull GridView gridView, @NonNull ListView listView, @NonNull TextView path,
      @NonNull TextView priView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.back = back;
    this.ensureButton = ensureButton;
    this.folderListLin = folderListLin;
    this.folderSelectButtonLin = folderSelectButtonLin;
    this.gridView = gridView;
    this.listView = listView;
    this.path = path;
    this.priView = priView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectorActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout parameters from a parent and is not
    // attached anywhere; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectorActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs,
    // while still using parent to build layout parameters. Attaching happens separately below.
    // When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.image_selector_activity_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectorActivityImageSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves id naming that
    // view. Only the first missing view is reported. For example, if arrow is found but back is
    // not, id holds R.id.back at the throw, and the seven later IDs are never searched.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ensure_button;
      Button ensureButton = rootView.findViewById(id);
      if (ensureButton == null) {
        break missingId;
      }

      id = R.id.folder_list_lin;
      LinearLayout folderListLin = rootView.findViewById(id);
      if (folderListLin == null) {
        break missingId;
      }

      id = R.id.folder_select_button_lin;
      LinearLayout folderSelectButtonLin = rootView.findViewById(id);
      if (folderSelectButtonLin == null) {
        break missingId;
      }

      id = R.id.grid_view;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = rootView.findViewById(id);
      if (path == null) {
        break missingId;
      }

      id = R.id.pri_view;
      TextView priView = rootView.findViewById(id);
      if (priView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast still throws ClassCastException if
      // the layout's top element is not a RelativeLayout.
      return new ImageSelectorActivityImageSelectBinding((RelativeLayout) rootView, arrow, back,
          ensureButton, folderListLin, folderSelectButtonLin, gridView, listView, path, priView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message points
    // at the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
