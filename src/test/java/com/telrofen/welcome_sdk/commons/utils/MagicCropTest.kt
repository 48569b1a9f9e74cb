package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Bitmap
import android.graphics.PointF
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The selfie's face crop: the crop square follows from the eye distance (the eyes span 0.3849 of the
 * face box, the crop is 1.2 face boxes), and a face of a fitting size is accepted. The rejecting
 * branches log hidden strings first, so they stop by the project's rule and are not run here.
 */
@RunWith(RobolectricTestRunner::class)
class MagicCropTest {

    @Test
    fun cropFollowsTheEyesAndAFittingFaceIsAccepted() {
        val eyes = FaceProcessingUtils.FaceLandmarksState(PointF(400f + 0.3849f * 400f, 450f), PointF(400f, 450f))
        val frame = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)
        val crop = MagicCrop(eyes, frame, true, 100f)

        assertEquals(FaceProcessingUtils.FaceProcessingState.FACE_DETECTED, crop.checkFaceState())
        // face box 400 px: left 400 - 0.3075 * 400 - 40, top 450 - 0.397 * 400 - 40, side 480
        val rect = crop.cropRect
        listOf(237 to rect.left, 251 to rect.top, 717 to rect.right, 731 to rect.bottom)
            .forEach { (expected, actual) -> assertEquals(expected.toFloat(), actual.toFloat(), 1f) }
        assertEquals(480, crop.croppedBitmap.width)
        assertEquals(480, crop.croppedBitmap.height)
    }
}
