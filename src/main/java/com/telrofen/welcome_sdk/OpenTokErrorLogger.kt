/*
 * A single function object that logs every Throwable passed to invoke through Timber at error
 * level, even though logError's parameter would also accept null.
 */
package com.telrofen.welcome_sdk

import timber.log.Timber

private object OpenTokErrorLogger : (Throwable) -> Unit {

    override fun invoke(tokError: Throwable) {
        logError(tokError)
    }

    private fun logError(e: Throwable?) = Timber.e(e)
}
