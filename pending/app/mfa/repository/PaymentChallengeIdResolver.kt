package app.mfa.repository

import app.payment2.MacThrowable
import io.reactivex.Single
import io.reactivex.SingleSource
import reactive.justSingle

object PaymentChallengeIdResolver : (MfaChallenge) -> SingleSource<out String> {
    override fun invoke(challenge: MfaChallenge): SingleSource<out String> {
        // Any challenge without an id gets a MacThrowable passed to Single.error, not thrown.
        return if (challenge is MfaChallenge.ChallengeWithId) challenge.id.justSingle()
        else Single.error(MacThrowable("challengeId can not be null"))
    }
}
