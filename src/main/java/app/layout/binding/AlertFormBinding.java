/*
 * Holds typed references to the thirteen child views of the alert form layout, whose root is a
 * NestedScrollView, so callers reach them without repeated findViewById calls. Both inflate
 * overloads end in bind, and an existing root can also be passed to bind directly. bind resolves
 * every child ID in a fixed order and builds an instance only when all of them are found. The
 * first missing view stops the lookups with a NullPointerException that names its ID. The fields
 * never change after construction and all point into the tree returned by getRootView.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import au.com.valrevan.view.robotto.RobotoTextView;

import mqui.customview.MqButton;
import mqui.customview.MqDivider;
import mqui.unapproved.customview.MqAlert;

import res.R;

public final class AlertFormBinding {
  /**
   * Private and reached only through getRootView; typed as NestedScrollView because bind casts the
   * root to that class.
   */
  private final NestedScrollView rootView;

  public final MqAlert alertBanner;

  /**
   * Resolved from R.id.iconTwo. The next four icons follow the same shift, ending with iconFifth
   * resolved from R.id.iconSix.
   */
  public final ImageView iconFirst;

  public final ImageView iconSecond;

  public final ImageView iconThird;

  public final ImageView iconFourth;

  public final ImageView iconFifth;

  public final MqDivider dividerTop;

  public final LinearLayout actionLayout;

  public final MqButton primaryButton;

  public final MqDivider dividerBottom;

  public final Space spacer;

  public final RobotoTextView bodyText;

  public final MqButton secondaryButton;

  private AlertFormBinding(NestedScrollView rootView, MqAlert alertBanner, ImageView iconFirst,
      ImageView iconSecond, ImageView iconThird, ImageView iconFourth, ImageView iconFifth,
      MqDivider dividerTop, LinearLayout actionLayout, MqButton primaryButton,
      MqDivider dividerBottom, Space spacer, RobotoTextView bodyText, MqButton secondaryButton) {
    this.rootView = rootView;
    this.alertBanner = alertBanner;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.dividerTop = dividerTop;
    this.actionLayout = actionLayout;
    this.primaryButton = primaryButton;
    this.dividerBottom = dividerBottom;
    this.spacer = spacer;
    this.bodyText = bodyText;
    this.secondaryButton = secondaryButton;
  }

  public NestedScrollView getRootView() {
    return rootView;
  }

  public static AlertFormBinding inflate(LayoutInflater inflater) {
    // With no parent the root stays detached, and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  public static AlertFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false because a true value would make inflate return the parent instead of the
    // layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.alert_form, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertFormBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the ID that failed.
    // Reaching the return skips the error path entirely.
    missingId: {
      id = R.id.alertBanner;
      MqAlert alertBanner = ViewBindings.findChildViewById(rootView, id);
      if (alertBanner == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.iconThree;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.iconFour;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.iconFive;
      ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.iconSix;
      ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }

      id = R.id.topDivider;
      MqDivider dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MqButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      MqDivider dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.bottomSpacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.body_text;
      RobotoTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MqButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView. Any other root type throws
      // ClassCastException here, after every child was already found.
      return new AlertFormBinding((NestedScrollView) rootView, alertBanner, iconFirst, iconSecond,
          iconThird, iconFourth, iconFifth, dividerTop, actionLayout, primaryButton, dividerBottom,
          spacer, bodyText, secondaryButton);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so the message is
    // readable. For example, if both topDivider and secondaryButton are absent, only topDivider is
    // named, because the lookups run top to bottom. Java keeps labels in a separate namespace, so
    // this variable can share the label's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
