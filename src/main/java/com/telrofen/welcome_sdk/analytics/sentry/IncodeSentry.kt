package com.telrofen.welcome_sdk.analytics.sentry

import io.sentry.Sentry
import io.sentry.SentryOptions

/** The SDK's error reporting through Sentry. */
class IncodeSentry {
    companion object {
        /** Starts Sentry with [options]; options that are disabled (or have no DSN) stop it sending. */
        fun configure(options: SentryOptions) = Sentry.init(options)
    }
}
