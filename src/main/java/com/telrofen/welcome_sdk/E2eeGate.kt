/*
 * Chooses the next stream from the session config: when end-to-end encryption is enabled it
 * returns welcome's encryption setup stream, otherwise a single placeholder object; the incoming
 * observable is ignored.
 */
package com.telrofen.welcome_sdk

import io.reactivex.Observable
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Lambda

internal class E2eeGate internal constructor(
    private val config: SessionConfig,
    private val welcome: IncodeWelcome,
) : Lambda<ObservableSource<out Any>>(1), (Observable<Any>,) -> ObservableSource<out Any> {
    override fun invoke(r: Observable<Any>) = gate(r)

    private fun gate(r: Observable<Any>): ObservableSource<out Any> = if (config.isE2eEncryptionEnabled) {
        welcome.setupE2eeEncryption()
    } else {
        Observable.just(Any())
    }
}
