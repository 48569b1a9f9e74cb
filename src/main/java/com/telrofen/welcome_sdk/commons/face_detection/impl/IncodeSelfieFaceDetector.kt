/*
 * Wraps the manager's selfie kit so that a missing kit or a kit error both yield an empty face
 * list, not an exception.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl

import android.graphics.Bitmap
import com.telrofen.recogkitandroid.Face
import com.telrofen.recogkitandroid.RecogKitInvalidInputException
import com.telrofen.recogkitandroid.RecogKitProcessException
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.IFaceDetector
import javax.inject.Inject
import timber.log.Timber

/** Finds the faces in a selfie frame through the selfie face detector kit, as [IncodeIdFaceDetector] does on an ID. */
class IncodeSelfieFaceDetector @Inject constructor(manager: RecogManager) : IFaceDetector {

    /**
     * Read once at construction, so a kit the manager gets later is not seen.
     */
    private val selfieFaceDetectorKit: SelfieFaceDetectorKit? = manager.selfieFaceDetectorKit

    override fun detect(bitmap: Bitmap): ArrayList<Face> {
        val kit = selfieFaceDetectorKit ?: return ArrayList()
        return try {
            // Uses the ID detector's threshold, so changing that constant changes both detectors.
            kit.detect(bitmap, IncodeIdFaceDetector.INCODE_FACE_DETECTOR_THRESHOLD)
        } catch (e: RecogKitInvalidInputException) {
            Timber.e(e)
            // A caller cannot tell this failure from a frame with no face.
            ArrayList()
        } catch (e: RecogKitProcessException) {
            Timber.e(e)
            ArrayList()
        }
    }

    override fun isOperational(): Boolean = selfieFaceDetectorKit != null
}
