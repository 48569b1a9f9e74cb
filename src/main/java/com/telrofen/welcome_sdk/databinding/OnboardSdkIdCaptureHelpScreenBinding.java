/*
 * Holds a root view reference and returns it from getRoot.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

public final class OnboardSdkIdCaptureHelpScreenBinding {

    private View rootView;

    public final View getRoot() {
        return rootView;
    }

}
