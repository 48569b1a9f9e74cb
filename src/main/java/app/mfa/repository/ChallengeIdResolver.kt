/*
 * Emits the id of a ChallengeWithId as a Single, and for every other kind of challenge emits an
 * AppException error instead.
 */
package app.mfa.repository

import app.payment2.AppException
import app.rx.justSingle
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ChallengeIdResolver : (MfaChallenge) -> SingleSource<out String> {
    override fun invoke(mfaChallenge: MfaChallenge): SingleSource<out String> = when (mfaChallenge) {
        is MfaChallenge.ChallengeWithId -> mfaChallenge.challengeId.justSingle()
        else -> Single.error<String>(AppException("challengeId can not be null"))
    }
}
