/*
 * Inflates the delayed onboarding intro layout and binds six views: a close image, a continue
 * button, a no-internet image, two texts and a guideline. inflate looks them up in a fixed order
 * and builds the binding only when all six are present. Otherwise it throws an exception that
 * names the first absent id. Outside code can reach only btnContinue and the root; the other views
 * are held in private fields.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;

import androidx.viewbinding.ViewBindings;

public final class OnboardSdkActivityDelayedOnboardingIntroBinding {
  private final ConstraintLayout rootView;

  private ImageView btnClose;

  public final IncodeButton btnContinue;

  private ImageView ivNoInternet;

  private Guideline onboardSdkGuideline;

  private TextView tvNoInternet;

  private TextView tvNoInternetDescription;

  /**
   * Only inflate calls this, after every lookup has succeeded, so no field is set to null. Several
   * parameters share a type, so swapped arguments would still compile.
   */
  private OnboardSdkActivityDelayedOnboardingIntroBinding(ConstraintLayout rootView,
      ImageView btnClose, IncodeButton btnContinue,
      ImageView ivNoInternet, Guideline onboardSdkGuideline,
      TextView tvNoInternet, TextView tvNoInternetDescription) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.ivNoInternet = ivNoInternet;
    this.onboardSdkGuideline = onboardSdkGuideline;
    this.tvNoInternet = tvNoInternet;
    this.tvNoInternetDescription = tvNoInternetDescription;
  }

  /**
   * Returns the same object as getRoot, with the ConstraintLayout type kept for callers.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public final View getRoot() {
    return rootView;
  }

  public static OnboardSdkActivityDelayedOnboardingIntroBinding inflate(
      LayoutInflater inflater) {
    // The root is inflated without a parent, so layout params that need a parent are not applied
    // until the caller attaches the root.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_delayed_onboarding_intro, null,
        false);
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivNoInternet;
      ImageView ivNoInternet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      // The guideline only positions other views and draws nothing, but it is required like the
      // rest. A layout without it makes inflate throw.
      id = R.id.onboard_sdk_guideline;
      Guideline onboardSdkGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (onboardSdkGuideline == null) {
        break missingId;
      }

      id = R.id.tvNoInternet;
      // A view that is found but belongs to another class fails at its cast with
      // ClassCastException, not with the NullPointerException below.
      TextView tvNoInternet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.tvNoInternetDescription;
      TextView tvNoInternetDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternetDescription == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though all six lookups succeeded.
      return new OnboardSdkActivityDelayedOnboardingIntroBinding((ConstraintLayout) rootView,
          btnClose, btnContinue, ivNoInternet, onboardSdkGuideline, tvNoInternet,
          tvNoInternetDescription);
    }
    // getResourceName turns the int id into its package:type/entry form, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
