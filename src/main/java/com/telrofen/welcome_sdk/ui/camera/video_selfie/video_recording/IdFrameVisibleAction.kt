/*
 * Responds to the ID frame's on-screen rectangle by cutting a rounded hole for it in the camera
 * overlay, then showing both the overlay and the frame view. It then builds a
 * FacePositionConstraint from the view's layout bounds, not from the rect, and maps those bounds
 * into layout coordinates. Finally it stores the result on the fragment.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Rect
import android.view.View
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint

internal class IdFrameVisibleAction(
    private val binding: OnboardSdkFragmentVideoRecordingBinding,
    private val fragment: VideoRecordingFragment,
    private val view: View,
) : Function1<Rect, Unit> {
    override fun invoke(rect: Rect) {
        // The corner radius comes from a dimension resource and is cut to whole pixels by toInt.
        binding.cameraOverlay.setRoundedRect(
            rect,
            fragment.resources.getDimension(R.dimen.onboard_sdk_video_selfie_id_vignette_corners_rounding_radius)
                .toInt(),
        )
        binding.cameraOverlay.mode = OverlayWithHoleImageView.Mode.ApiManager
        binding.cameraOverlay.visibility = View.VISIBLE
        view.visibility = View.VISIBLE
        // The three transforms must run in this order. With cameraScale 2 the box is scaled by 1/2
        // with vertical bias 0.5, while a null mPreview gives factor 1 and leaves it unchanged.
        FacePositionConstraint(
            view.left, view.top,
            view.right, view.bottom,
        ).let { positionConstraint ->
            // Undo the camera preview scale, keeping the frame vertically centered
            positionConstraint.scaleWithVerticalBias(
                1F / (fragment.mPreview?.cameraScale ?: 1F),
                0.5F,
            )

            // Shift the frame so it is relative to the top left corner of the preview
            positionConstraint.offsetBy(-fragment.previewOffsetX, -fragment.previewOffsetY)

            // Scale from preview coordinates to layout coordinates
            positionConstraint.scaleFromOrigin(fragment.previewToLayoutScale)

            fragment.showCustomUiElementsThatDoNotOverlap(binding, view)
            // The constraint reaches the fragment only after the custom UI elements have been
            // shown.
            fragment.positionConstraint = positionConstraint
        }
    }
}
