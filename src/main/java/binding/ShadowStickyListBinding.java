/*
 * Binds a ConstraintLayout-rooted layout with a RecyclerView list, a shadow layout and a sticky
 * button. inflate creates the layout and passes the root to bind. bind treats the root itself as
 * contentLayout, then finds three child views by id, throwing with the name of the first absent
 * id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import mqui.customview.MqShadowLayout;
import mqui.customview.MqStickyButton;

import resourceids.LayoutIds;
import resourceids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ShadowStickyListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of looking up a child for this
   * field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MqShadowLayout shadowLayout;

  @NonNull
  public final MqStickyButton stickyButton;

  private ShadowStickyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView itemList,
      @NonNull MqShadowLayout shadowLayout, @NonNull MqStickyButton stickyButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.shadowLayout = shadowLayout;
    this.stickyButton = stickyButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowStickyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowStickyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, ready to be cast in bind.
    View root = inflater.inflate(LayoutIds.shadowStickyList, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowStickyListBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error can name a missing view.
    int id;
    missingId: {
      // No id is assigned before this cast, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.stickyList;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ViewIds.stickyShadow;
      MqShadowLayout shadowLayout = (MqShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = ViewIds.stickyButton;
      MqStickyButton stickyButton = (MqStickyButton) ViewBindings.findChildViewById(rootView, id);
      if (stickyButton == null) {
        break missingId;
      }

      return new ShadowStickyListBinding((ConstraintLayout) rootView, contentLayout, itemList,
          shadowLayout, stickyButton);
    }
    // Reachable only after one of the three lookups has assigned id. For example, it names
    // stickyShadow when the list was found but the shadow was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
