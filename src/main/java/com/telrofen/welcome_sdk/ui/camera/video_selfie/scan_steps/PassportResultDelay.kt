/*
 * Maps a ScanResult to a single-value SingleSource: FAILED results are held back for two seconds,
 * and every other value is emitted at once.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.TimeUnit

object PassportResultDelay : (ScanResult) -> SingleSource<out ScanResult> {
    override fun invoke(scanResult: ScanResult): SingleSource<out ScanResult> =
        if (scanResult == ScanResult.FAILED) {
            // Single.delay without a scheduler argument emits on the computation scheduler, so
            // downstream work for FAILED runs off the calling thread.
            Single.just(scanResult).delay(2, TimeUnit.SECONDS)
        } else {
            Single.just(scanResult)
        }
}
