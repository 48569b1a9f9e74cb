/*
 * Holds a LinearLayout root and exposes it as a plain View through getRoot.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * Holds a single IncodeTextView that is itself the root, exposed as a View.
 */
public final class OnboardSdkSpinnerViewBinding {
  private IncodeTextView rootView;

  public final View getRoot() {
    return rootView;
  }
}
