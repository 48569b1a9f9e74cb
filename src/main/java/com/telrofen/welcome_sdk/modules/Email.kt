package com.telrofen.welcome_sdk.modules

/** The step where the user enters an e-mail address, checked by a one-time code when enabled. */
class Email private constructor(val otpVerificationEnabled: Boolean) : BaseModule(Modules.EMAIL) {

    class Builder {
        private var otpVerificationEnabled = false

        fun setOtpVerificationEnabled(enabled: Boolean) = apply { this.otpVerificationEnabled = enabled }

        fun build(): Email = Email(otpVerificationEnabled)
    }
}
