package mfa.challenge

import com.valrevan.service.api.mfa.MfaService

/**
 * Handles a challenge type.
 */
fun interface ChallengeTypeHandler {
    /**
     * A fun interface, so callers can pass a lambda that receives the chosen challenge type.
     */
    fun handle(type: MfaService.ChallengeType)
}
