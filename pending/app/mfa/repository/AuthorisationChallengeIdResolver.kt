package app.mfa.repository

import app.payment2.MacThrowable
import io.reactivex.a0_2
import io.reactivex.e0_2
import reactive.justSingle

object AuthorisationChallengeIdResolver : (MfaChallenge) -> e0_2<out String> {
    override fun invoke(challenge: MfaChallenge): e0_2<out String> {
        // Non-ChallengeWithId challenges get a MacThrowable that is passed on rather than thrown.
        return if (challenge is MfaChallenge.ChallengeWithId) challenge.id.justSingle()
        else a0_2.u(MacThrowable("challengeId can not be null"))
    }
}
