/*
 * Holds the layout's root ConstraintLayout in a private field and returns it, typed as View, from
 * getRoot.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class OnboardSdkFragmentTutorialPassport2Binding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
