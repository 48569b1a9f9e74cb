/*
 * Inflates the QR tip screen's layout, checks in a fixed order that its button, logo, animation,
 * subtitle and title exist, and returns them in one binding. The first missing ID is reported
 * through a NullPointerException. Only btnContinue is exposed to callers; the other references
 * stay private.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityQrTipBinding {
  private final ConstraintLayout rootView;

  public final IncodeButton btnContinue;

  /**
   * Private and not exposed, yet inflate still fails if this view is absent from the layout.
   */
  private ImageView ivLogoTop;

  private IncodeLottieAnimationView lottieAnimationView;

  private IncodeTextView subtitle;

  private IncodeTextView title;

  private OnboardSdkActivityQrTipBinding(ConstraintLayout rootView, IncodeButton btnContinue,
      ImageView ivLogoTop, IncodeLottieAnimationView lottieAnimationView,
      IncodeTextView subtitle, IncodeTextView title) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivLogoTop = ivLogoTop;
    this.lottieAnimationView = lottieAnimationView;
    this.subtitle = subtitle;
    this.title = title;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root (null parent, attachToRoot false); the caller attaches it through
   * getRoot().
   */
  public static OnboardSdkActivityQrTipBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(com.telrofen.welcome_sdk.R.layout.onboard_sdk_activity_qr_tip, null, false);

    int id;
    missingId: {
      // Cast to IncodeButton here. A view with this ID but of another class fails with
      // ClassCastException, not the missing-view exception.
      IncodeButton btnContinue = ((IncodeButton)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.btnContinue));
      if (btnContinue == null) {
        id = com.telrofen.welcome_sdk.R.id.btnContinue;
        break missingId;
      }

      ImageView ivLogoTop = ((ImageView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.ivLogoTop));
      if (ivLogoTop == null) {
        id = com.telrofen.welcome_sdk.R.id.ivLogoTop;
        break missingId;
      }

      IncodeLottieAnimationView lottieAnimationView = ((IncodeLottieAnimationView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.lottieAnimationView));
      if (lottieAnimationView == null) {
        id = com.telrofen.welcome_sdk.R.id.lottieAnimationView;
        break missingId;
      }

      IncodeTextView subtitle = ((IncodeTextView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.subtitle));
      if (subtitle == null) {
        id = com.telrofen.welcome_sdk.R.id.subtitle;
        break missingId;
      }

      IncodeTextView title = ((IncodeTextView)ViewBindings.findChildViewById(root, com.telrofen.welcome_sdk.R.id.title));
      if (title == null) {
        id = com.telrofen.welcome_sdk.R.id.title;
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout.
      return new OnboardSdkActivityQrTipBinding((ConstraintLayout) root, btnContinue, ivLogoTop,
          lottieAnimationView, subtitle, title);
    }
    // Reached only through a break; the message carries the full resource name, for example
    // "Missing required view with ID: com.telrofen.welcome_sdk:id/title".
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
