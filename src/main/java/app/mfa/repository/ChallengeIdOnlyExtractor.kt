/*
 * Resolves a challenge to its id as a Single, failing with an AppException unless it is a
 * ChallengeWithId, so a flatMap over it stops there.
 */
package app.mfa.repository

import app.payment2.AppException
import app.rx.justSingle
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ChallengeIdOnlyExtractor : (MfaChallenge) -> SingleSource<out String> {
    override fun invoke(challenge: MfaChallenge): SingleSource<out String> {
        return when (challenge) {
            is MfaChallenge.ChallengeWithId -> challenge.challengeId.justSingle()
            else -> Single.error<String>(AppException("challengeId can not be null"))
        }
    }
}
