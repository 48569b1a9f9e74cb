/*
 * Wraps an onboarding object as the value. Validity also requires that object to be non-null. The
 * factory builds the nested objects from one flag.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep

@Keep
class AuthenticatorOnboardingDto(
    authenticatorOnboarding: AuthenticatorOnboarding = AuthenticatorOnboarding()
) : MicroDto<AuthenticatorOnboarding>() {

    init {
        this.value = authenticatorOnboarding
    }

    override fun isValid() = super.isValid() && value != null

    companion object {
        /**
         * For true, this gives a wrapper whose onboarding holds TrainingSimulationSeen(true).
         */
        fun createInstance(trainingSimulationSeen: Boolean): AuthenticatorOnboardingDto {
            val trainingSimulationSeenObj = TrainingSimulationSeen(trainingSimulationSeen)

            return AuthenticatorOnboardingDto(AuthenticatorOnboarding(trainingSimulationSeenObj))
        }
    }
}
