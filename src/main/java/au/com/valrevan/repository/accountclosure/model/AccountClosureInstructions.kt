/*
 * Wraps a list of closure instructions as a single top-level object.
 */
package au.com.valrevan.repository.accountclosure.model

data class AccountClosureInstructions(
    val accountClosureInstructions: List<AccountClosureInstruction>
)
