/*
 * Binds the agent web layout. inflate builds R.layout.activity_agent_web, and bind finds a
 * LinearLayout and a toolbar view by id. The toolbar view is then passed to
 * ComponentToolbarBinding.bind, and the returned binding is stored instead of the raw view. The
 * root here is a ConstraintLayout.
 */
package cn.ralvovex.daaay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.ralvovex.daaay.R;

public final class ActivityAgentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout agentLinearLayout;

  @NonNull
  public final ComponentToolbarBinding agentWebComponentToolbar;

  private ActivityAgentWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout agentLinearLayout,
      @NonNull ComponentToolbarBinding agentWebComponentToolbar) {
    this.rootView = rootView;
    this.agentLinearLayout = agentLinearLayout;
    this.agentWebComponentToolbar = agentWebComponentToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_agent_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentWebBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.agent_linear_layout;
      LinearLayout agentLinearLayout = rootView.findViewById(id);
      if (agentLinearLayout == null) {
        break missingId;
      }

      id = R.id.agent_web_component_toolbar;
      // The toolbar is looked up as a plain View because only its presence is checked here. Typed
      // handling is handed to ComponentToolbarBinding.bind in the next step.
      View agentWebComponentToolbar = rootView.findViewById(id);
      if (agentWebComponentToolbar == null) {
        break missingId;
      }
      // This runs only after the null check, so ComponentToolbarBinding.bind never receives null.
      // Any exception it throws passes straight out of this method and skips the missing-ID
      // message below.
      ComponentToolbarBinding binding_agentWebComponentToolbar = ComponentToolbarBinding.bind(agentWebComponentToolbar);

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even though
      // both children were found.
      return new ActivityAgentWebBinding((ConstraintLayout) rootView, agentLinearLayout,
          binding_agentWebComponentToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
