package app.mfa.repository

import app.payment2.AppException
import io.reactivex.Single
import io.reactivex.SingleSource
import app.rx.justSingle

object ChallengeIdResolver2 : (MfaChallenge) -> SingleSource<out String> {
    override fun invoke(mfaChallenge: MfaChallenge): SingleSource<out String> {
        // Only ChallengeWithId has an id; others get a AppException, which is not thrown here.
        return if (mfaChallenge is MfaChallenge.ChallengeWithId) mfaChallenge.challengeId.justSingle()
        else Single.error(AppException("challengeId can not be null"))
    }

}
