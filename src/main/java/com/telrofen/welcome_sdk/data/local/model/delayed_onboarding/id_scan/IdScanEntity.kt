package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

/**
 * An ID scan of a delayed onboarding: what was scanned and how, where its images are kept until
 * they are sent, and whether it was sent. No DAO implementation is in the tree, so the fields are
 * the ones its readers use.
 */
data class IdScanEntity(
    val id: Long = 0L,
    val scanType: String? = null,
    val scanMode: String? = null,
    val frontImagePath: String? = null,
    val backImagePath: String? = null,
    val isSecondId: Boolean = false,
    val uploadOptions: CaptureType = CaptureType.AUTO,
    val processIdEnabled: Boolean = false,
    val isSynced: Boolean = false,
)
