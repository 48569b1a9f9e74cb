package app.mfa.repository

import os.DecimalComparator

class ChallengePriorityComparator : Comparator<MfaRepositoryImpl.PrioritisedChallengeType> {
    override fun compare(
        lhs: MfaRepositoryImpl.PrioritisedChallengeType,
        rhs: MfaRepositoryImpl.PrioritisedChallengeType
    ): Int {
        // Ordering is decided by priority alone; the challenge type is ignored.
        return DecimalComparator.compare(lhs.priority, rhs.priority)
    }
}
