package mfa.mapper

import app.mfa.repository.MfaRepositoryImpl

import com.valrevan.service.api.mfa.MfaService

/**
 * Returns the first match in list order, or null when none.
 */
fun List<MfaRepositoryImpl.PrioritisedChallengeType>.findBiometricChallenge(): MfaRepositoryImpl.PrioritisedChallengeType? {
    // Returns the biometric challenge if it is available
    return find { it.challengeType == MfaService.ChallengeType.BIOMETRICS_3FA }
}
