/*
 * Predicate contract for deciding whether a given account qualifies.
 */
package au.com.valrevan.repository.accounts.model

interface AccountMatcher {

    fun matches(account: Account): Boolean
}
