package app.mfa.repository

import app.payment2.AppException
import io.reactivex.Single
import io.reactivex.SingleSource
import app.rx.justSingle

object AuthorisationChallengeIdResolver : (MfaChallenge) -> SingleSource<out String> {
    override fun invoke(challenge: MfaChallenge): SingleSource<out String> {
        // Non-ChallengeWithId challenges get a AppException that is passed on rather than thrown.
        return if (challenge is MfaChallenge.ChallengeWithId) challenge.challengeId.justSingle()
        else Single.error(AppException("challengeId can not be null"))
    }
}
