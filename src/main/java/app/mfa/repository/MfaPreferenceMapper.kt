package app.mfa.repository

import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.MfaPreferenceListWrapperDto

// Keeps the preferences that have a priority and a known challenge type, ordered by priority.
internal val MfaPreferenceMapper = { it: MfaPreferenceListWrapperDto ->
    val challengeTypeList = MfaService.ChallengeType.values()
    it.data?.mapNotNull {
        (it.priority ?: return@mapNotNull null).let { priority ->
            val type = challengeTypeList.firstOrNull { type ->
                type.id == it.challengeType
            }
            // Unknown challenge types are dropped, duplicates are removed after sorting, and a
            // null data list gives an empty list rather than null.
            type?.let { challengeType -> MfaRepositoryImpl.PrioritisedChallengeType(priority, challengeType, it.id) }
        }
    }?.sortedBy { it.priority }
        ?.distinct()
        .orEmpty()
}
