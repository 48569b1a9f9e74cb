/*
 * Emits a challenge's id as a Single when it is a ChallengeWithId, and fails with an AppException
 * for any other challenge.
 */
package app.mfa.repository

import app.payment2.AppException
import app.rx.justSingle
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ChallengeIdExtractor : (MfaChallenge) -> SingleSource<out String> {
    override fun invoke(input: MfaChallenge): SingleSource<out String> = when (input) {
        is MfaChallenge.ChallengeWithId -> input.challengeId.justSingle()
        else -> Single.error<String>(AppException("challengeId can not be null"))
    }
}
