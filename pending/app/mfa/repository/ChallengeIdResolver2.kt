package app.mfa.repository

import app.payment2.MacThrowable
import io.reactivex.a0_2
import io.reactivex.e0_2
import reactive.justSingle

object ChallengeIdResolver2 : (MfaChallenge) -> e0_2<out String> {
    override fun invoke(mfaChallenge: MfaChallenge): e0_2<out String> {
        // Only ChallengeWithId has an id; others get a MacThrowable, which is not thrown here.
        return if (mfaChallenge is MfaChallenge.ChallengeWithId) mfaChallenge.id.justSingle()
        else a0_2.u(MacThrowable("challengeId can not be null"))
    }

}
