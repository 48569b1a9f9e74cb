package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a ConstraintLayout field and returns it as a plain View through getRoot.
 */
public final class OnboardSdkActivityProcessIdBinding {
    private ConstraintLayout rootView;

    public final View getRoot() {
        return rootView;
    }
}
