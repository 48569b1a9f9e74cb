/*
 * Holds one entity matched by a search, with its identifiers, status and flags, and reports
 * whether it carries an ineligibility flag.
 */
package au.com.valrevan.repository.bos.model

data class MatchedItem(
    val entityName: String? = null,
    val entityType: String? = null,
    val businessNumber: String? = null,
    val companyNumber: String? = null,
    val searchId: String? = null,
    val status: Status? = null,
    val flags: List<Flag>? = null
){
    fun hasIneligibilityFlag(): Boolean {
        // Null flags give false; codes are compared as exact strings, so "020" would not match.
        return flags?.any { it.code in listOf("24", "23", "22", "21", "20") } ?: false
    }
}
