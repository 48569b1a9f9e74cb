package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

public final class OnboardSdkSpinnerDropDownViewBinding {
  private LinearLayout rootView;

  /**
   * Returns the LinearLayout root widened to the generic View type.
   */
  public final View getRoot() {
    return rootView;
  }
}
