/*
 * Binds a ConstraintLayout-rooted layout with a close button, a title, a subtitle, an icon and an
 * action button. inflate, with or without a parent, creates the view tree and delegates to bind,
 * and bind may also be given a root inflated elsewhere. Lookups run in a fixed order and stop at
 * the first absent id, which the thrown exception names, so a partly filled binding is never
 * returned.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valrevan.view.robotto.RobotoButton;

import resourceids.LayoutIds;
import resourceids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class IconActionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RobotoButton actionButton;

  private IconActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull AppCompatImageView iconImage,
      @NonNull RobotoButton actionButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, not parent, is returned. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.iconAction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconActionBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error can name a missing view.
    int id;
    missingId: {
      id = ViewIds.iconActionClose;
      // Each explicit cast applies after the lookup. A null result casts without error and reaches
      // the check below, while a view of the wrong class throws ClassCastException.
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.iconActionTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.iconActionSubtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.iconActionIcon;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.iconActionButton;
      RobotoButton actionButton = (RobotoButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new IconActionBinding((ConstraintLayout) rootView, closeButton, titleText,
          subtitleText, iconImage, actionButton);
    }
    // Reached only through a break. id names the lookup that returned null, for example
    // iconActionIcon when the close button, title and subtitle were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
