/*
 * Holds the options of one onboarding session as read-only values that can only be made through
 * the nested Builder, because the constructor is private. Each setter stores its argument and
 * returns the same builder, so calls chain in any order. build copies the values held at that
 * moment into a new SessionConfig, and the builder can be changed and built again afterwards.
 */
package com.telrofen.welcome_sdk

import androidx.annotation.Keep

/**
 * What an onboarding session is created with: an existing interview to resume, the flow
 * configuration to use, the queue, the caller's own ids, or a token the caller obtained itself.
 */
@Keep
class SessionConfig private constructor(
    val interviewId: String?,
    val configurationId: String?,
    val queueName: String?,
    val externalId: String?,
    val externalCustomerId: String?,
    val externalToken: String?,
    val validationModuleList: List<OnboardingValidationModule>,
    val isE2eEncryptionEnabled: Boolean,
) {

    /**
     * Fields start unset: the six strings as null, no validation modules and end-to-end encryption
     * off. build passes them on unchecked, so it never requires a field or checks that fields fit
     * together.
     */
    @Keep
    class Builder {
        private var interviewId: String? = null
        private var configurationId: String? = null
        private var queueName: String? = null
        private var externalId: String? = null
        private var externalCustomerId: String? = null
        private var externalToken: String? = null
        /**
         * Empty by default, so a config built without setValidationModuleList carries an empty
         * list, never null.
         */
        private var validationModuleList: List<OnboardingValidationModule> = emptyList()
        private var e2eEncryptionEnabled = false

        /**
         * Passing null clears a value set earlier, and the last call before build wins.
         */
        fun setInterviewId(interviewId: String?) = apply { this.interviewId = interviewId }

        fun setConfigurationId(configurationId: String?) = apply { this.configurationId = configurationId }

        fun setQueueName(queueName: String?) = apply { this.queueName = queueName }

        fun setExternalId(externalId: String?) = apply { this.externalId = externalId }

        fun setExternalCustomerId(externalCustomerId: String?) = apply { this.externalCustomerId = externalCustomerId }

        fun setExternalToken(externalToken: String?) = apply { this.externalToken = externalToken }

        fun setValidationModuleList(validationModuleList: List<OnboardingValidationModule>) =
            apply { this.validationModuleList = validationModuleList }

        fun setE2eEncryptionEnabled(e2eEncryptionEnabled: Boolean) = apply { this.e2eEncryptionEnabled = e2eEncryptionEnabled }

        /**
         * Arguments are positional in the constructor's order, with e2eEncryptionEnabled landing
         * in isE2eEncryptionEnabled. Reordering either side would silently swap same-typed
         * strings.
         */
        fun build() = SessionConfig(
            interviewId, configurationId, queueName, externalId, externalCustomerId, externalToken, validationModuleList,
            e2eEncryptionEnabled
        )
    }
}
