/*
 * Holds a ConstraintLayout root and hands it out as a plain View through getRoot.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OnboardSdkSpeechToTextInstructionsBinding {
  private ConstraintLayout rootView;

  public final View getRoot() {
    return rootView;
  }
}
