/*
 * Holds a root View field and hands it out unchanged through getRoot.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

public final class OnboardSdkCameraFeedbackAndPhotoPreviewBinding {

    private View rootView;

    public final View getRoot() {
        return rootView;
    }
}
