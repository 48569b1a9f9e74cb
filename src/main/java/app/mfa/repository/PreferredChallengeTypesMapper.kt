/*
 * Converts a preference list response into challenge types, ordered by their preference priority
 * in ascending order.
 */
package app.mfa.repository

import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.MfaPreferenceListWrapperDto

internal object PreferredChallengeTypesMapper :
    (MfaPreferenceListWrapperDto) -> List<MfaService.ChallengeType> {
    /**
     * Entries without a priority, or whose challengeType matches no enum id, are dropped, and null
     * data gives an empty list. Sorting comes before distinct, so a type listed twice keeps its
     * lowest-numbered place: priorities 3 and 1 for one type put it at 1.
     */
    override fun invoke(dtoResponse: MfaPreferenceListWrapperDto): List<MfaService.ChallengeType> =
        MfaService.ChallengeType.values().let { challengeTypes ->

            dtoResponse.data?.let { preferredTypes ->
                preferredTypes.mapNotNull { preference ->
                    preference.priority?.let { priority ->
                        challengeTypes
                            .find { it.id == preference.challengeType }
                            ?.let { MfaRepositoryImpl.PrioritisedChallengeType(priority, it) }
                    }
                }
                    .sortedWith(ChallengePriorityComparator())
                    .map { it.challengeType }
                    .distinct()
            } ?: emptyList()
        }
}
