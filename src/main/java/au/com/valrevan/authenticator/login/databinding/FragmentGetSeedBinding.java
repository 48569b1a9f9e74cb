/*
 * Inflates or binds layout fragment_get_seed and exposes its list, shadow and sticky button as
 * non-null fields next to the RelativeLayout root. Both inflate overloads end in bind, which is
 * the one place the layout is checked, so a binding object exists only when each required child
 * was found.
 */
package au.com.valrevan.authenticator.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import au.com.valrevan.authenticator.R;
import mqui.customview.MqStickyButton;

/**
 * The view binding of layout/fragment_get_seed.
 */
public final class FragmentGetSeedBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final View shadow;

  @NonNull
  public final MqStickyButton stickyButton;

  private FragmentGetSeedBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView itemList, @NonNull View shadow, @NonNull MqStickyButton stickyButton) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.shadow = shadow;
    this.stickyButton = stickyButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetSeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetSeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params
    // without attaching it. When asked, the root is added afterwards, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_get_seed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetSeedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first missing view, and id keeps that view's id so the
    // exception after the block names it. item_list is checked first; a missing shadow, for
    // example, reports ...:id/shadow.
    missingId: {
      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.sticky_button;
      MqStickyButton stickyButton = ViewBindings.findChildViewById(rootView, id);
      if (stickyButton == null) {
        break missingId;
      }

      return new FragmentGetSeedBinding((RelativeLayout) rootView, itemList, shadow, stickyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
