package app.mfa.repository

import app.payment2.MacThrowable
import io.reactivex.Single
import io.reactivex.SingleSource
import reactive.justSingle

object AuthorisationChallengeIdResolver : (MfaChallenge) -> SingleSource<out String> {
    override fun invoke(challenge: MfaChallenge): SingleSource<out String> {
        // Non-ChallengeWithId challenges get a MacThrowable that is passed on rather than thrown.
        return if (challenge is MfaChallenge.ChallengeWithId) challenge.id.justSingle()
        else Single.error(MacThrowable("challengeId can not be null"))
    }
}
