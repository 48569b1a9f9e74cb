/*
 * Callbacks that report account loading progress, loading and error state changes, and the loaded
 * account list.
 */
package app.auth3

import au.com.valrevan.repository.accounts.model.AccountList

interface AccountsListener {
    fun onLoadingChanged(loading: Boolean)
    fun onStateChanged(loading: Boolean, error: Boolean)

    fun onAccountsLoaded(accounts: AccountList)
}
