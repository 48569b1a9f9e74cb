/*
 * Keeps a ConstraintLayout root field and returns it from getRoot, typed as a plain View.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OnboardSdkDialogPermissionsMandatoryBinding {

    private ConstraintLayout rootView;

    public final View getRoot() {
        return rootView;
    }
}
