/*
 * Binds the button panel layout, whose root is a ConstraintLayout, to nine typed child views: a
 * button, an image button, an image view and six text views. The inflate overloads inflate the
 * layout and pass its root to bind, and bind can also wrap a root inflated elsewhere. Lookups run
 * in a fixed order, and the first missing child ends with a NullPointerException that names its
 * ID. Otherwise every field is filled once, and the binding is returned.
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

import mqui.customview.MqButton;

import res.R;

public final class MqButtonPanelBinding {
  /**
   * Private and read through getRootView. Its ConstraintLayout type comes from the cast in bind.
   */
  private final ConstraintLayout rootView;

  public final MqButton button;

  public final TextView primaryText;

  public final TextView secondaryText;

  /**
   * Resolved from R.id.iconButton.
   */
  public final ImageButton closeButton;

  /**
   * Resolved from R.id.titleText, while quaternaryText below comes from R.id.subtitleText.
   */
  public final TextView tertiaryText;

  public final TextView quaternaryText;

  public final AppCompatImageView iconImage;

  public final TextView labelText;

  public final TextView footerText;

  private MqButtonPanelBinding(ConstraintLayout rootView, MqButton button, TextView primaryText,
      TextView secondaryText, ImageButton closeButton, TextView tertiaryText,
      TextView quaternaryText, AppCompatImageView iconImage, TextView labelText,
      TextView footerText) {
    this.rootView = rootView;
    this.button = button;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.closeButton = closeButton;
    this.tertiaryText = tertiaryText;
    this.quaternaryText = quaternaryText;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.footerText = footerText;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static MqButtonPanelBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  public static MqButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned, and attachment
    // happens in the next step.
    View root = inflater.inflate(R.layout.mq_button_panel, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MqButtonPanelBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is assigned before every lookup, so a break carries the failing ID out of the block.
    missingId: {
      id = R.id.button;
      MqButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.iconButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView quaternaryText = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MqButtonPanelBinding((ConstraintLayout) rootView, button, primaryText,
          secondaryText, closeButton, tertiaryText, quaternaryText, iconImage, labelText,
          footerText);
    }
    // Converts the first missing ID to its resource name for the exception message. For example, a
    // panel without iconImage and footerText reports iconImage only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
