/*
 * A single shared function object that logs any Throwable it receives through Timber at error
 * level.
 */
package com.telrofen.welcome_sdk

import timber.log.Timber

private object DeleteAllDelayedOnboardingsErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        logError(error)
    }

    private fun logError(e: Throwable) = Timber.e(e)
}
