/*
 * Global-layout listener type for the camera preview utilities, holding a single view reference.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.view.View;
import android.view.ViewTreeObserver;

class CameraPreviewUtils$2 implements ViewTreeObserver.OnGlobalLayoutListener {
    private View view;
    @Override
    public void onGlobalLayout() {
        throw null;
    }
}
