package com.telrofen.welcome_sdk.databinding;

import android.view.View;

public final class OnboardSdkDocumentScanHelpScreenBinding {

    private View rootView;

    public final View getRoot() {
        return rootView;
    }
}
