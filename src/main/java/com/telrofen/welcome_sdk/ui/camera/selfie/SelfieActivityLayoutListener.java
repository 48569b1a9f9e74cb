/*
 * Sizes the circular selfie camera frame once the activity's layout has been measured. On the
 * first global layout pass it unregisters itself and bounds the diameter two ways: by 80% of the
 * screen width, and by SelfieActivity.distanceBetween for two guide views. Each bound is capped by
 * the maximum diameter dimension, and the smaller one is stored in host.circleDiameter. That one
 * value then sizes five guide views and the overlay.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.view.ViewTreeObserver;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.modules.SelfieScan;

class SelfieActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // counters for the parity checks below
    private static int lastState;
    private static int state = 1;
    /**
     * The activity whose binding, mode and resources are read and whose circleDiameter is written.
     */
    private SelfieActivity host;

    SelfieActivityLayoutListener(SelfieActivity host) {
        this.host = host;
    }

    @Override
    public void onGlobalLayout() {
        int counter = state + 11;
        lastState = counter % 128;
        int parity = counter % 2;
        // Unregistering first makes the sizing run once; the guide resizing below causes more
        // layout passes that would otherwise call this method again.
        host.binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);


        // Example: a 1080 px wide screen gives 864, and a 700 px maximum dimension then caps it to
        // 700.
        float widthRatio = host.getScreenWidth() * 0.8f;
        float maxRatio = host.getResources().getDimension(R.dimen.onboard_sdk_circle_camera_diameter_max);
        widthRatio = Math.min(widthRatio, maxRatio);

        float heightSize;
        // Mask-check mode measures guideWidth against guideHeight; every other mode uses guideSize
        // against guideHeight.
        if (host.mode == SelfieScan.Mode.MASK_CHECK) {
            counter = state + 17;
            lastState = counter % 128;
            if (counter % 2 != 0) {
                heightSize = SelfieActivity.distanceBetween(host.binding.guideWidth, host.binding.guideHeight);
                int trap = 20 / 0;
            } else {
                heightSize = SelfieActivity.distanceBetween(host.binding.guideWidth, host.binding.guideHeight);
            }
        } else {
            heightSize = SelfieActivity.distanceBetween(host.binding.guideSize, host.binding.guideHeight);
        }


        maxRatio = host.getResources().getDimension(R.dimen.onboard_sdk_circle_camera_diameter_max);
        heightSize = Math.min(heightSize, maxRatio);
        // The diameter is the smaller of the two capped bounds, truncated to int: 700 and 650.4
        // give 650.
        host.circleDiameter = (int) Math.min(widthRatio, heightSize);
        // The margin is 15% of the diameter, truncated: 650 gives 97. startGuide alone is set with
        // 0 instead.
        int margin = (int) (0.15 * host.circleDiameter);


        SelfieActivity.setWidthAndHeight(host.circleDiameter, host.binding.startGuide, 0);
        SelfieActivity.setWidthAndHeight(host.circleDiameter, host.binding.topGuide, margin);
        SelfieActivity.setWidthAndHeight(host.circleDiameter, host.binding.endGuide, margin);
        SelfieActivity.setWidthAndHeight(host.circleDiameter, host.binding.bottomGuide, margin);
        SelfieActivity.setWidthAndHeight(host.circleDiameter, host.binding.centerGuide, margin);
        host.binding.circularCameraOverlay.setCircleDiameter(host.circleDiameter);
        counter = state + 83;
        lastState = counter % 128;
        parity = counter % 2;
    }
}
