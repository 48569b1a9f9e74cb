package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding class for the address statement source selection screen.
 *
 */
public final class OnboardSdkActivitySelectAddressStatementSourceBinding {
    private ConstraintLayout rootLayout;

    public final View getRoot() {
        return rootLayout;
    }
}
