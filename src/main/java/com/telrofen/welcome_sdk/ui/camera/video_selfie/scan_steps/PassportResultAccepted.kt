/*
 * Decides whether a ScanResult counts as accepted: SUCCESS, PARTIAL and RETRY return true, and
 * everything else returns false.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult

class PassportResultAccepted(
    private val onReject: Runnable?
) : (ScanResult) -> Boolean {
    override fun invoke(scanResult: ScanResult): Boolean {
        // Only FAILED runs the optional reject callback, and it runs before the result is
        // returned.
        if (scanResult == ScanResult.FAILED) {
            onReject?.run()
        }
        return scanResult == ScanResult.SUCCESS ||
                scanResult == ScanResult.PARTIAL ||
                scanResult == ScanResult.RETRY
    }
}
