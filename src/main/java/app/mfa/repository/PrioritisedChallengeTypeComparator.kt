/*
 * Compares prioritised challenge types by priority, ascending, so a sort puts the smallest
 * priority number first.
 */
package app.mfa.repository

class PrioritisedChallengeTypeComparator : Comparator<MfaRepositoryImpl.PrioritisedChallengeType> {
    override fun compare(
        lhs: MfaRepositoryImpl.PrioritisedChallengeType,
        rhs: MfaRepositoryImpl.PrioritisedChallengeType
    ): Int {
        return compareValues(lhs.priority, rhs.priority)
    }
}
