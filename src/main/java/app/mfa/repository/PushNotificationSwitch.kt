/*
 * Returns a copy of an identify notification with its challenge type set to push notification,
 * logging that copy under the MfaRepositoryImpl tag.
 */
package app.mfa.repository

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaService
import timber.log.Timber

internal val PushNotificationSwitch = { it: IdentifyMfaNotification ->
    it.copy(challengeType = MfaService.ChallengeType.PUSH_NOTIFICATION)
        .also {
            Timber.tag("MfaRepositoryImpl").d("Switch to push notification MFA: $it")
        }
}
