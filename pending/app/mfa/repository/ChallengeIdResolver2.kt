package app.mfa.repository

import app.payment2.MacThrowable
import io.reactivex.Single
import io.reactivex.SingleSource
import reactive.justSingle

object ChallengeIdResolver2 : (MfaChallenge) -> SingleSource<out String> {
    override fun invoke(mfaChallenge: MfaChallenge): SingleSource<out String> {
        // Only ChallengeWithId has an id; others get a MacThrowable, which is not thrown here.
        return if (mfaChallenge is MfaChallenge.ChallengeWithId) mfaChallenge.id.justSingle()
        else Single.error(MacThrowable("challengeId can not be null"))
    }

}
