/*
 * Exception for an unsupported device environment, raised as IllegalAccessException; class load
 * only sets state to 26, that is 1 + 25 modulo 128.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

/**
 * Signals an unsupported device environment.
 */
@Keep
class DeviceEnvironmentException(message: String) : IllegalAccessException(message) {
    companion object {
        private var seed: Int = 0x1
        private var state: Int

        init {
            val step: Int = 1 + 25
            state = step % 0x80
            val parity: Int = step % 0x2
        }
    }
}
