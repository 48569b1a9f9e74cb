package app.mfa.repository

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaService
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.TimeoutException
import app.rx.justSingle
import timber.log.Timber

/**
 * Only a timeout outside CDR login recovers; every other error is re-emitted unchanged.
 */
internal class TimeoutZaldeLiaFallback(private val notification: IdentifyMfaNotification) : Function1<Throwable, SingleSource<out IdentifyMfaNotification>> {
    // We don't want to fall back to rolling code if the push notification timed out for CDR login.
    override fun invoke(it: Throwable): SingleSource<out IdentifyMfaNotification> =
        if (it !is TimeoutException || notification.isCdrLogin) {
            Single.error(it)
        } else {
            Timber.tag("MfaRepositoryImpl").d("Push notification MFA timed out. Use rolling code MFA method.")
            // The copy keeps every other field; only the challenge type becomes rolling code.
            justSingle(notification.copy(challengeType = MfaService.ChallengeType.ROLLING_CODE))
        }
}
