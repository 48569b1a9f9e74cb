package app.mfa.repository

import os.DecimalComparator

class PrioritisedChallengeTypeComparator : Comparator<MfaRepositoryImpl.PrioritisedChallengeType> {
    override fun compare(
        lhs: MfaRepositoryImpl.PrioritisedChallengeType,
        rhs: MfaRepositoryImpl.PrioritisedChallengeType
    ): Int {
        // Compares priority only, so equal priorities tie whatever their type.
        return DecimalComparator.compare(lhs.priority, rhs.priority)
    }
}
