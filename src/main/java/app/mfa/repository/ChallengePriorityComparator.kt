/*
 * Orders prioritised challenge types by their priority value, ascending, so the lowest number
 * sorts first.
 */
package app.mfa.repository

class ChallengePriorityComparator : Comparator<MfaRepositoryImpl.PrioritisedChallengeType> {
    override fun compare(
        lhs: MfaRepositoryImpl.PrioritisedChallengeType,
        rhs: MfaRepositoryImpl.PrioritisedChallengeType
    ): Int {
        return compareValues(lhs.priority, rhs.priority)
    }
}
