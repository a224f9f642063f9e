/*
 * Binds component_toolbar, whose root is an AppCompat Toolbar rather than a LinearLayout, so
 * getRoot returns a Toolbar. It keeps references to a XUI alpha image view used as the back
 * button, a background View and a title TextView. bind finds them in that order and builds the
 * binding only when all three exist. The inflate overloads differ only in whether a parent
 * supplies layout params and receives the view.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;

/**
 * toolbar通用布局模板
 * <p>
 * 对应于xml布局文件：component_toolbar.xml<br>
 */
public final class ComponentToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final XUIAlphaImageView toolbarBackBtn;

  /**
   * Declared as a plain View, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View toolbarBackgroundView;

  @NonNull
  public final TextView toolbarTitle;

  private ComponentToolbarBinding(@NonNull Toolbar rootView,
      @NonNull XUIAlphaImageView toolbarBackBtn, @NonNull View toolbarBackgroundView,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarBackBtn = toolbarBackBtn;
    this.toolbarBackgroundView = toolbarBackgroundView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the Toolbar the parent's layout params. addView then attaches
    // it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if toolbar_back_btn is present but toolbar_background_view is not, the break fires
    // at the second lookup. toolbar_title is never searched, and the message names the background
    // view.
    missingId: {
      id = R.id.toolbar_back_btn;
      XUIAlphaImageView toolbarBackBtn = rootView.findViewById(id);
      if (toolbarBackBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_background_view;
      View toolbarBackgroundView = rootView.findViewById(id);
      if (toolbarBackgroundView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a Toolbar, or this cast throws ClassCastException.
      return new ComponentToolbarBinding((Toolbar) rootView, toolbarBackBtn, toolbarBackgroundView,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
