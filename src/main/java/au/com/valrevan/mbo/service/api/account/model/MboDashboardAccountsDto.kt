/*
 * Holds favourite and all-account connections; the constants repeat the field names so error paths
 * can be matched to each.
 */
package au.com.valrevan.mbo.service.api.account.model

data class MboDashboardAccountsDto(
    val favouriteAccounts: AccountConnectionDto? = null,
    val allAccounts: AccountConnectionDto? = null
) {
    companion object {
        const val FAVOURITE_ACCOUNTS_OBJECT_NAME = "favouriteAccounts"
        const val ALL_ACCOUNTS_OBJECT_NAME = "allAccounts"
    }
}
