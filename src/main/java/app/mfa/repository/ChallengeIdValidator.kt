/*
 * Maps an MFA challenge to its challenge id as a Single, so it can serve as a flatMap step.
 * Challenges without an id fail with AppException.
 */
package app.mfa.repository

import app.payment2.AppException
import app.rx.justSingle

import io.reactivex.Single
import io.reactivex.SingleSource

internal object ChallengeIdValidator : (MfaChallenge) -> SingleSource<out String> {

    override fun invoke(it: MfaChallenge): SingleSource<out String> {
        return if (it is MfaChallenge.ChallengeWithId) justSingle(it.challengeId) else Single.error(AppException("challengeId can not be null"))
    }
}
