/*
 * Holds a FrameLayout field and returns it as the root view from getRoot.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;

public final class OnboardSdkActivityFullscreenCameraBinding {
  private FrameLayout rootFrame;

  public final View getRoot() {
    return rootFrame;
  }
}
