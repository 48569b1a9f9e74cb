/*
 * Implements AccountsListener with empty callbacks, for callers that need a listener but ignore
 * every update.
 */
package app.auth3

import au.com.valrevan.repository.accounts.model.AccountList

class NoOpAccountsListener: AccountsListener {
    override fun onLoadingChanged(loading: Boolean) {
        // No-Op
    }

    override fun onStateChanged(loading: Boolean, error: Boolean) {
        // No-Op
    }

    override fun onAccountsLoaded(accounts: AccountList) {
        // no-op
    }
}
