/*
 * Sends each Throwable it receives to Timber as an error-level log entry.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import timber.log.Timber

object PassportErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
