/*
 * Holds one FrameLayout root reference and hands it out typed as a plain View.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;

public final class OnboardSdkActivityTransitionBinding {

    private FrameLayout rootLayout;

    public final View getRoot() {
        return rootLayout;
    }
}
