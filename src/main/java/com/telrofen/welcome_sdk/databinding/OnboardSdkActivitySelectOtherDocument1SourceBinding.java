package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding class for the first other document source selection screen.
 *
 */
public final class OnboardSdkActivitySelectOtherDocument1SourceBinding {
    private ConstraintLayout rootLayout;

    public final View getRoot() {
        return rootLayout;
    }
}
