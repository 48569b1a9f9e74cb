/*
 * Binds the button panel layout built around a RobotoButton, whose root is a ConstraintLayout, to
 * five typed child views. The inflate overloads inflate the layout and pass it to bind, or callers
 * hand bind an existing root. bind resolves the children in order and throws a
 * NullPointerException naming the first missing ID, or else returns a binding whose final fields
 * point into that tree.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import au.com.valrevan.view.robotto.RobotoButton;

import res.R;

public final class RobotoButtonPanelBinding {
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.action_button.
   */
  public final RobotoButton actionButton;

  public final ImageButton iconButton;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Resolved from R.id.iconImage.
   */
  public final AppCompatImageView logoImage;

  private RobotoButtonPanelBinding(ConstraintLayout rootView, RobotoButton actionButton,
      ImageButton iconButton, TextView titleText, TextView subtitleText,
      AppCompatImageView logoImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconButton = iconButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.logoImage = logoImage;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static RobotoButtonPanelBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  public static RobotoButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params. A false attachToRoot keeps the return value the
    // layout root.
    View root = inflater.inflate(R.layout.roboto_button_panel, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RobotoButtonPanelBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup sets id first, so a break leaves id on the missing view's ID.
    missingId: {
      id = R.id.action_button;
      RobotoButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.iconButton;
      ImageButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RobotoButtonPanelBinding((ConstraintLayout) rootView, actionButton, iconButton,
          titleText, subtitleText, logoImage);
    }
    // Names the first missing view in the exception. For example, if titleText is absent, the
    // lookups for subtitleText and iconImage never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
