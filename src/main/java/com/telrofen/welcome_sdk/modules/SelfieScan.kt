package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

/** The selfie capture module; with a customer UUID it is the face login of that customer. */
@Keep
class SelfieScan private constructor(
    val showTutorials: Boolean,
    val waitForTutorials: Boolean,
    val autoCaptureTimeout: Int?,
    val customerUUID: String?,
    /** The workflow's capture settings: the lenses and mask checks, frame streaming, attempts, assisted onboarding. */
    val lensesCheckEnabled: Boolean = false,
    val maskCheckEnabled: Boolean = false,
    val isStreamFramesEnabled: Boolean = false,
    val captureAttempts: Int? = null,
    val assistedOnboardingEnabled: Boolean = false,
) : BaseModule(Modules.SELFIE) {

    /** What the selfie is taken for. */
    enum class Mode { ENROLL, LOGIN, MASK_CHECK }

    /** Where the liveness of the selfie is checked. */
    enum class LivenessDetectionMode { SERVER, LOCAL }

    /** Where the selfie's face is recognised; the face auth mode took its place. */
    @Deprecated("The face auth mode took its place.")
    enum class FaceRecognitionMode {
        LOCAL, SERVER;

        companion object {
            @JvmStatic
            fun getDefault() = SERVER
        }
    }

    /** Where a face login is matched. */
    enum class FaceAuthMode { LOCAL, SERVER }

    @Keep
    class Builder {
        private var showTutorials = true
        private var waitForTutorials = true
        private var autoCaptureTimeout: Int? = null
        private var customerUUID: String? = null

        fun setShowTutorials(showTutorials: Boolean) = apply { this.showTutorials = showTutorials }

        fun setWaitForTutorials(waitForTutorials: Boolean) = apply { this.waitForTutorials = waitForTutorials }

        /** Seconds before the capture falls back to manual; unset, the capture keeps its own. */
        fun setAutoCaptureTimeout(seconds: Int) = apply { this.autoCaptureTimeout = seconds }

        fun setCustomerUUID(customerUUID: String?) = apply { this.customerUUID = customerUUID }

        private var lensesCheckEnabled = false
        private var maskCheckEnabled = false
        private var streamFramesEnabled = false
        private var captureAttempts: Int? = null
        private var assistedOnboardingEnabled = false

        fun setLensesCheckEnabled(enabled: Boolean) = apply { lensesCheckEnabled = enabled }

        fun setMaskCheckEnabled(enabled: Boolean) = apply { maskCheckEnabled = enabled }

        fun setStreamFramesEnabled(enabled: Boolean) = apply { streamFramesEnabled = enabled }

        fun setCaptureAttempts(attempts: Int) = apply { captureAttempts = attempts }

        fun setAssistedOnboardingEnabled() = apply { assistedOnboardingEnabled = true }

        fun build() = SelfieScan(
            showTutorials, waitForTutorials, autoCaptureTimeout, customerUUID,
            lensesCheckEnabled, maskCheckEnabled, streamFramesEnabled, captureAttempts, assistedOnboardingEnabled,
        )
    }
}
