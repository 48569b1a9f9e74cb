package app.mfa.repository

import app.payment2.MacThrowable
import io.reactivex.a0_2
import io.reactivex.e0_2
import reactive.justSingle

object PaymentChallengeIdResolver : (MfaChallenge) -> e0_2<out String> {
    override fun invoke(challenge: MfaChallenge): e0_2<out String> {
        // Any challenge without an id gets a MacThrowable passed to a0_2.u, not thrown.
        return if (challenge is MfaChallenge.ChallengeWithId) challenge.id.justSingle()
        else a0_2.u(MacThrowable("challengeId can not be null"))
    }
}
