/*
 * Exposes a FrameLayout held in rootFrame as the root view of this binding.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;

public final class OnboardSdkActivityContainerBinding {
    private FrameLayout rootFrame;

    public final View getRoot() {
        return this.rootFrame;
    }
}
