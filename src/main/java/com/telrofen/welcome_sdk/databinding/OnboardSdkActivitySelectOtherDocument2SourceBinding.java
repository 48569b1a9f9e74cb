package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding class for the second other document source selection screen.
 *
 */
public final class OnboardSdkActivitySelectOtherDocument2SourceBinding {
    private ConstraintLayout rootLayout;

    public final View getRoot() {
        return rootLayout;
    }
}
