/*
 * Inflates or binds layout fragment_tutorial_success, exposing its single action button under a
 * LinearLayout root. The one-argument inflate passes a null parent and no attaching. Both inflate
 * overloads end in bind, which throws NullPointerException naming action_button if that view is
 * absent.
 */
package au.com.valrevan.authenticator.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import au.com.valrevan.authenticator.R;

/**
 * The view binding of layout/fragment_tutorial_success (the tutorial's last page).
 */
public final class FragmentTutorialSuccessBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  private FragmentTutorialSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it. The add follows only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_tutorial_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only once action_button was found. The root is cast here, so it must be a
      // LinearLayout.
      return new FragmentTutorialSuccessBinding((LinearLayout) rootView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
