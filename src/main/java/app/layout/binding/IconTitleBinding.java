/*
 * Binds the icon_title layout: a Space, an icon, a title and a subtitle under a ConstraintLayout
 * root. inflate builds the tree and calls bind, which resolves the children in constructor order
 * and throws with the first missing ID's resource name. The root is exposed twice, through getRoot
 * and through iconContainer, so both name the same object.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import au.com.valrevan.view.robotto.RobotoTextView;
import au.com.valrevan.widget.ColorFilterImageView;
import res.Ids;
import res.Layouts;

public final class IconTitleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space dummyView;

  @NonNull
  public final ConstraintLayout iconContainer;

  @NonNull
  public final ColorFilterImageView ivIcon;

  @NonNull
  public final RobotoTextView tvTitle;

  @NonNull
  public final RobotoTextView tvSubTitle;

  private IconTitleBinding(@NonNull ConstraintLayout rootView, @NonNull Space dummyView,
      @NonNull ConstraintLayout iconContainer, @NonNull ColorFilterImageView ivIcon,
      @NonNull RobotoTextView tvTitle, @NonNull RobotoTextView tvSubTitle) {
    this.rootView = rootView;
    this.dummyView = dummyView;
    this.iconContainer = iconContainer;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachment off lets parent supply layout params without adding the view. The
   * explicit addView then attaches it only when asked, and needs a non-null parent.
   */
  @NonNull
  public static IconTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.icon_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, so the Space must be a
      // descendant.
      id = Ids.dummy_view;
      Space dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      // The icon container is the root view itself.
      ConstraintLayout iconContainer = (ConstraintLayout) rootView;

      // The container needs no ID check because it is the root, so id still holds dummy_view until
      // this assignment.
      id = Ids.iv_icon;
      ColorFilterImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = Ids.tv_title;
      RobotoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = Ids.tv_sub_title;
      RobotoTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The first and third constructor arguments are the same root, cast twice. A root that is
      // not a ConstraintLayout would already have thrown at the iconContainer cast.
      return new IconTitleBinding((ConstraintLayout) rootView, dummyView, iconContainer, ivIcon,
          tvTitle, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
