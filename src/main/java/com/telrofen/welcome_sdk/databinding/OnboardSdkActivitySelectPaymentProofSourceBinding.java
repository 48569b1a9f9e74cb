package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding class for the payment proof source selection screen.
 *
 */
public final class OnboardSdkActivitySelectPaymentProofSourceBinding {
    private ConstraintLayout rootLayout;

    public final View getRoot() {
        return rootLayout;
    }
}
