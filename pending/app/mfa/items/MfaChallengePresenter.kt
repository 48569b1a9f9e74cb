/*
 * Holds function objects shaped for RxJava operators used in MFA status polling and challenge
 * triggering: error mappers, predicates and result mappers, each wrapping one lambda body. The
 * error mappers and RetryPredicate share one rule through isMappedErrorOf. An
 * MfaError.MfaBackendError is passed on or stops retrying. Any other throwable becomes a fallback
 * value or another attempt.
 */
package app.mfa.items

import app.mfa.repository.MfaQuestionGroup
import app.rx.toSingle
import au.com.valrevan.device.health.model.DeviceHealth
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.Status
import app.payment2.AppException
import io.reactivex.Single
import io.reactivex.SingleSource

internal class MfaChallengePresenter {

    /**
     * The only error test the nested classes use; only MfaError.MfaBackendError counts as
     * recognised.
     */
    private fun isMappedErrorOf(throwable: Throwable): Boolean = throwable is
        MfaError.MfaBackendError

    internal class PendingOnErrorMapper(private val presenter: MfaChallengePresenter) : (Throwable) -> SingleSource<Status> {
        /**
         * An unrecognised failure reads as PENDING, so a status poll keeps going; a recognised one
         * ends the stream.
         */
        override fun invoke(it: Throwable): SingleSource<Status> =
            if (presenter.isMappedErrorOf(it)) {
                Single.error(it)
            } else {
                Single.just(Status.PENDING)
            }
    }

    internal object NotPendingPredicate : (Status) -> Boolean {
        override fun invoke(it: Status) = it != Status.PENDING
    }

    internal class ResultOnErrorMapper(private val presenter: MfaChallengePresenter, private val status: Status) : (Throwable) -> SingleSource<ActionDetailsResult> {
        /**
         * When fetching details fails for an unrecognised reason, the status is still reported,
         * with null details.
         */
        override fun invoke(it: Throwable): SingleSource<ActionDetailsResult> =
            if (presenter.isMappedErrorOf(it)) {
                Single.error(it)
            } else {
                ActionDetailsResult(status, null).toSingle()
            }
    }

    internal class DetailsResultMapper(private val status: Status) : (MfaDetailsResult) -> ActionDetailsResult {

        override fun invoke(it: MfaDetailsResult) = ActionDetailsResult(status, it)
    }

    internal class ChallengeTypeChange(private val type: MfaService.ChallengeType) : (ChallengePreference) -> ChallengePreference {
        override fun invoke(preference: ChallengePreference) = preference.copy(challengeType = type)
    }

    internal class RetryPredicate(private val presenter: MfaChallengePresenter) : (Int, Throwable) -> Boolean {
        /**
         * RxJava passes 1 on the first failure, so failures 1 to 3 are retried and the fourth
         * passes through. A recognised error is never retried.
         */
        override fun invoke(count: Int, throwable: Throwable) = count <= RETRY_COUNT && !presenter.isMappedErrorOf(throwable)
        companion object {
            const val RETRY_COUNT = 3
        }
    }

    internal object ConnectedToInternetPredicate : (DeviceHealth) -> Boolean {
        override fun invoke(it: DeviceHealth) = it.isConnectedToInternet()
    }

    internal object ChallengeResultMapper : (MfaQuestionGroup) -> SingleSource<out ChallengeTriggerResult> {
        /**
         * A group with questions is emitted as Questions, a basic group as Challenge. Any other
         * MfaQuestionGroup subtype becomes an AppException error.
         */
        override fun invoke(it: MfaQuestionGroup): Single<out ChallengeTriggerResult> = when (it) {
            is MfaQuestionGroup.MfaQuestionGroupWithQuestions -> ChallengeTriggerResult
                .Questions(it.questions, challenge = it)
                .toSingle()
            is MfaQuestionGroup.BasicMfaQuestionGroup -> ChallengeTriggerResult
                .Challenge(challenge = it)
                .toSingle()
            else -> Single.error(AppException("challengeId can not be null"))
        }
    }
}
