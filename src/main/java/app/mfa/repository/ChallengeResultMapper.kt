/*
 * Checks a challenge response DTO and turns it into an MfaChallenge as a Single, choosing the
 * result shape from the challenge type given at construction. Question-and-answer challenges need
 * a non-blank id and at least one question that has both text and a number. All other types need
 * only a non-blank id. Each failed check gives its own AppException error rather than a value. The
 * soft and hard lock attempt counts are passed through unchecked.
 */
package app.mfa.repository

import au.com.valrevan.repository.mfa.model.MfaQuestion
import au.com.valrevan.repository.mfa.model.MfaQuestions
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.MfaChallengeDto
import app.payment2.AppException
import app.rx.justSingle
import io.reactivex.Single
import io.reactivex.SingleSource

internal class ChallengeResultMapper(private val type: MfaService.ChallengeType) :
    (MfaChallengeDto) -> SingleSource<out MfaChallenge> {

    override fun invoke(challengeDto: MfaChallengeDto): SingleSource<out MfaChallenge> {

        val challengeId = challengeDto.challengeId
        val softLockRemaining = challengeDto.challengeSoftLockAttemptsRemaining
        val hardLockRemaining = challengeDto.challengeHardLockAttemptsRemaining

        return when (type) {
            MfaService.ChallengeType.Q_AND_A -> {
                // The checks nest from the outside in, so the first one that fails chooses the
                // message: a blank id reports no id even when the questions are also missing.
                challengeId?.takeIf(String::isNotBlank)?.let { id ->

                    challengeDto.questions?.takeIf { it.isNotEmpty() }?.let { items ->

                        items
                            .mapNotNull {
                                // Questions without text or number are dropped. If all of them are
                                // dropped, for example two questions that both have null numbers,
                                // the result fails with no parsed questions.
                                if (it.question != null && it.number != null) {
                                    MfaQuestion(it.question, it.number)
                                } else {
                                    null
                                }
                            }
                            .takeIf { it.isNotEmpty() }
                            ?.let(::MfaQuestions)
                            ?.let {
                                MfaChallenge.MfaQuestionGroupWithQuestions(
                                    mfaQuestions = it,
                                    challengeId = id,
                                    softLockRemaining = softLockRemaining,
                                    hardLockRemaining = hardLockRemaining
                                ).justSingle<MfaChallenge>()
                            } ?: Single.error<MfaChallenge>(AppException("No parsed questions found"))

                    } ?: Single.error<MfaChallenge>(AppException("No challenge questions found"))
                } ?: Single.error<MfaChallenge>(AppException("No challenge id found"))

            }
            else -> {
                challengeId?.takeIf(String::isNotBlank)?.let {

                    MfaChallenge.ChallengeWithId(
                        challengeId = it,
                        softLockRemaining = softLockRemaining,
                        hardLockRemaining = hardLockRemaining
                    ).justSingle<MfaChallenge>()

                } ?: Single.error<MfaChallenge>(AppException("No challenge id found"))
            }
        }
    }
}
