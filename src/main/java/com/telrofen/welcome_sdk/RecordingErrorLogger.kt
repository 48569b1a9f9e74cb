package com.telrofen.welcome_sdk

import timber.log.Timber

/**
 * Logs errors from the upload timer.
 */
internal object RecordingErrorLogger : (Throwable) -> Unit {

    override fun invoke(
        throwable: Throwable
    ) {
        Timber.e(
            throwable
        )
    }
}
