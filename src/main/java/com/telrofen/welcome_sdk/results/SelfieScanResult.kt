package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * A selfie capture: whether the face matched and was live, the saved images, and for a face login
 * its [FaceLoginResult]; each image as its path, its Base64 ([croppedSelfieBytes], [fullFrameSelfieBytes]) and that
 * Base64 encrypted. Scores of -1.0 mark a score the scan did not produce.
 */
@Keep
class SelfieScanResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    deviceStats: DeviceStats? = null,
    @JvmField val faceMatchConfidence: Double = -1.0,
    @JvmField val isFaceMatched: Boolean? = null,
    @JvmField val spoofConfidence: Double = -1.0,
    @JvmField val isSpoofAttempt: Boolean? = null,
    @JvmField val maskConfidence: Double = -1.0,
    @JvmField val hasFaceMask: Boolean? = null,
    @JvmField val croppedSelfieImgPath: String? = null,
    @JvmField val fullFrameSelfieImgPath: String? = null,
    @JvmField val status: Int = -1,
    @JvmField val croppedSelfieEncryptedBase64: String? = null,
    @JvmField val croppedSelfieBytes: String? = null,
    @JvmField val fullFrameSelfieEncryptedBase64: String? = null,
    @JvmField val fullFrameSelfieBytes: String? = null,
    @JvmField val faceLoginResult: FaceLoginResult? = null,
) : BaseResult(resultCode, error, deviceStats) {
    /** The verdict of the ideal-capture-environment test, where the capture saved one. */
    @JvmField
    var idealCaptureEnvironmentTestResult: Int? = null
}
