package com.telrofen.welcome_sdk

import io.reactivex.r_2
import io.reactivex.w_2
import kotlin.jvm.internal.Lambda

internal class E2eeGate internal constructor(
    private val config: SessionConfig,
    private val welcome: IncodeWelcome,
) : Lambda<w_2<out Any>>(1), (r_2<Any>,) -> w_2<out Any> {
    override fun invoke(r: r_2<Any>) = gate(r)

    private fun gate(r: r_2<Any>): w_2<out Any> = if (config.isE2eEncryptionEnabled) {
        welcome.setupE2eeEncryption()
    } else {
        r_2.just(Any())
    }
}
