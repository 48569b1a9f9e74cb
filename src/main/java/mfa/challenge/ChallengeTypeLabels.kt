/*
 * Maps each MfaService.ChallengeType to a fixed display label through a when expression that
 * covers every listed type. A new challenge type will not compile until a label is added here.
 */
package mfa.challenge

import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.MfaService.ChallengeType

fun MfaService.ChallengeType.toLabel() : String = labelFor(this)

private fun labelFor(type: MfaService.ChallengeType):String =
    when (type) {
        ChallengeType.PUSH_NOTIFICATION -> "Push notification"
        ChallengeType.SMS -> "Send SMS"
        ChallengeType.ROLLING_CODE -> "Rolling code"
        ChallengeType.Q_AND_A -> "Questions"
        ChallengeType.BIOMETRICS_3FA -> "Example ID+"
    }
