package app.mfa.repository

import app.payment2.AppException
import io.reactivex.Single
import io.reactivex.SingleSource
import app.rx.justSingle

object PaymentChallengeIdResolver : (MfaChallenge) -> SingleSource<out String> {
    override fun invoke(challenge: MfaChallenge): SingleSource<out String> {
        // Any challenge without an id gets a AppException passed to Single.error, not thrown.
        return if (challenge is MfaChallenge.ChallengeWithId) challenge.challengeId.justSingle()
        else Single.error(AppException("challengeId can not be null"))
    }
}
