package au.com.valrevan.mbo.service.api.account.model

import au.com.valrevan.mbo.service.api.MboDto
import au.com.valrevan.mbo.service.api.MboResponseWrapperDto

//This is a wrapper class for response data which can also carry errors
class MboDashboardAccountsDtoWrapper : MboResponseWrapperDto<MboDashboardAccountsDto>() {
    /**
     * Lets a partial response keep one connection while the other, emptied by an error, returns
     * null.
     */
    private fun getAccountsIfValid(accounts: AccountConnectionDto?, key: String, response: MboDto): AccountConnectionDto? {
        // Accounts are valid when edges are present, or when edges are an empty list and the response has no error on the key.
        // Null edges are treated as invalid.
        return accounts?.takeIf { !it.edges.isNullOrEmpty() || it.edges?.isEmpty() == true && !response.hasErrorOn(key) }
    }

    fun getAllAccountsIfValid(): AccountConnectionDto? {
        // This wrapper's own errors decide validity, matched against the allAccounts key.
        return getAccountsIfValid(data?.allAccounts, MboDashboardAccountsDto.ALL_ACCOUNTS_OBJECT_NAME, this)
    }

    fun getFavouriteAccountsIfValid(): AccountConnectionDto? {
        return getAccountsIfValid(data?.favouriteAccounts, MboDashboardAccountsDto.FAVOURITE_ACCOUNTS_OBJECT_NAME, this)
    }
}
