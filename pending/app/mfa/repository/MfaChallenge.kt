package app.mfa.repository

import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.MfaChallengeRequired
import io.reactivex.Single

/**
 * This is an exact, case-sensitive match, and every other action gets PUSH_NOTIFICATION.
 */
fun challengeTypeFor(action: String): MfaService.ChallengeType =
    if (action == "BIOMETRICS_DEREGISTRATION") {
        MfaService.ChallengeType.BIOMETRICS_3FA
    } else {
        MfaService.ChallengeType.PUSH_NOTIFICATION
    }

/**
 * A non-null activityId turns success into an ActivityMfaAction error, while a null one passes the
 * value through.
 */
fun <T : MfaChallengeRequired> Single<T>.withActivityRedirect(mfaAction: String): Single<T> =
    flatMap {
        it.activityId
            ?.run { Single.error<T>(ActivityMfaAction(this, mfaAction)) }
            ?: Single.just(it)
    }
