/*
 * Execution date versus maturity date: absent or before, same day, or after.
 */
package au.com.valrevan.repository.termdeposit.model

enum class TermMaturityInstructionSyncedStatus {
    PAST,
    CURRENT,
    IMPOSSIBLE
}
