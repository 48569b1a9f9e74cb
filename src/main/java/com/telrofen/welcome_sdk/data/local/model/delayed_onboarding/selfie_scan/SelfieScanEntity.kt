package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

/**
 * A selfie scan of a delayed onboarding, in the columns its DAO reads: the selfie's file, its
 * spoof scores, how it was captured, whether it is complete and whether its result was saved.
 */
data class SelfieScanEntity(
    val id: Long,
    val imagePath: String?,
    val scores: Map<String, Float>?,
    val captureType: CaptureType,
    val isComplete: Boolean,
    val isSynced: Boolean,
) {
    /** A face match compares against the uploaded selfie: it can run once the selfie's result is saved. */
    fun canProcessFaceMatch(): Boolean = isSynced
}
