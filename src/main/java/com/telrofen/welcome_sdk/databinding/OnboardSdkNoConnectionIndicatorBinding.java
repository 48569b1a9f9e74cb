/*
 * Holds a ConstraintLayout root reference and returns it, widened to a plain View, from getRoot.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OnboardSdkNoConnectionIndicatorBinding {

    private ConstraintLayout rootView;

    public final View getRoot() {
        return rootView;
    }

}
