package app.mfa.repository

import au.com.valrevan.repository.mfa.model.MfaQuestions
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.MfaChallengeRequired
import io.reactivex.Single

/**
 * A challenge that the server has created: its id and the attempts left before a soft and a hard
 * lock, as the challenge response gave them. A question-and-answer challenge also carries its
 * questions.
 */
sealed class MfaChallenge(
    val challengeId: String,
    val softLockRemaining: Int?,
    val hardLockRemaining: Int?
) {
    class ChallengeWithId(
        challengeId: String,
        softLockRemaining: Int?,
        hardLockRemaining: Int?
    ) : MfaChallenge(challengeId, softLockRemaining, hardLockRemaining)

    class MfaQuestionGroupWithQuestions(
        val mfaQuestions: MfaQuestions,
        challengeId: String,
        softLockRemaining: Int?,
        hardLockRemaining: Int?
    ) : MfaChallenge(challengeId, softLockRemaining, hardLockRemaining)
}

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
