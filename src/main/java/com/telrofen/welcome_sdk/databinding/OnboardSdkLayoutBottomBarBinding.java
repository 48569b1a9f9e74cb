/*
 * Holds a FrameLayout root reference and returns it as a plain View from getRoot.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;

public final class OnboardSdkLayoutBottomBarBinding {

    private FrameLayout rootView;

    public final View getRoot() {
        return rootView;
    }

}
