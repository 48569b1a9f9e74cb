/*
 * Inflates or binds layout fragment_mac_plus, whose FrameLayout root holds one ComposeView where
 * the screen's composable content is set. The inflate overloads delegate to bind, so the
 * compose_view check runs on every path that builds the binding.
 */
package au.com.valrevan.authenticator.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBindings;
import au.com.valrevan.authenticator.R;

/**
 * The view binding of layout/fragment_mac_plus (the MAC ID+ upgrade step's compose host).
 */
public final class FragmentMacPlusBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentMacPlusBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMacPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMacPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here because attachToRoot is false. Adding
    // the root to the parent is a separate step, done only on request.
    View root = inflater.inflate(R.layout.fragment_mac_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMacPlusBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the block either returns the binding or falls through to the
    // exception naming compose_view.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new FragmentMacPlusBinding((FrameLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
