/*
 * Declares one callback that receives the selected MfaService.ChallengeType.
 */
package app.injection.account

import com.valrevan.service.api.mfa.MfaService

interface SwitchMethodListener {
    fun onMethodSelected(challengeType: MfaService.ChallengeType)
}
