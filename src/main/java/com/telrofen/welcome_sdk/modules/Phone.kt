package com.telrofen.welcome_sdk.modules

/** The step where the user enters a phone number, checked by a one-time code when enabled. */
class Phone private constructor(val otpVerificationEnabled: Boolean) : BaseModule(Modules.PHONE) {

    class Builder {
        private var otpVerificationEnabled = false

        fun setOtpVerificationEnabled(enabled: Boolean) = apply { this.otpVerificationEnabled = enabled }

        fun build(): Phone = Phone(otpVerificationEnabled)
    }
}
