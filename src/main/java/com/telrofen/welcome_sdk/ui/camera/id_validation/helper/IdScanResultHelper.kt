/*
 * Sets an IdScanResult's scan status from two flags on an ID extraction, and its ID type from
 * whether the document is a passport.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.helper

import com.telrofen.welcome_sdk.data.remote.beans.AddResult
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult

fun createIdScanResultFromIdSummary(idExtraction: AddResult, isPassport: Boolean): IdScanResult {
    
    var onFailure = 0

    // The first flag is checked first, so both flags false gives 1, only the second false gives 8,
    // and both true leaves 0.
    if (!idExtraction.getFirstFlag()) {
        onFailure = 1
    } else if (!idExtraction.getSecondFlag()) {
        onFailure = 8
    }

    val scanResult = IdScanResult(
        scanStatus = onFailure,
        chosenIdType = if (isPassport) IdScan.IdType.PASSPORT else IdScan.IdType.ID
    )

    
    return scanResult
}
