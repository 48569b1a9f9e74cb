/*
 * Turns a question group into its challenge id as a Single. A basic group yields its id, and any
 * other group type fails with a MacServiceThrowable.
 */
package app.dravotro.deregistration

import app.mfa.repository.MfaQuestionGroup
import app.rx.justSingle

import com.valrevan.service.api.exception.MacServiceThrowable as MacThrowable

import io.reactivex.Single
import io.reactivex.SingleSource

internal class ChallengeIdResolver : (MfaQuestionGroup) -> SingleSource<out String> {
    override fun invoke(it: MfaQuestionGroup): SingleSource<out String> {
        return if (it is MfaQuestionGroup.BasicMfaQuestionGroup) {
            it.id.justSingle()
        } else {
            Single.error<String>(MacThrowable("challengeId can not be null"))
        }
    }

    companion object {
        /**
         * Shared instance, since the resolver keeps no state.
         */
        val INSTANCE: ChallengeIdResolver = ChallengeIdResolver()
    }
}
