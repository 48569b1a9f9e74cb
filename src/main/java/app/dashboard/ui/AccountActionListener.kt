/*
 * Callbacks for account actions: select an account by its id string, or edit, delete or select a
 * given account.
 */
package app.dashboard.ui

import au.com.valrevan.repository.useraccount.model.UserAccount

interface AccountActionListener {
    fun onSelectAccountId(s: String)

    fun onEdit(account: UserAccount)

    fun onDelete(account: UserAccount)

    fun onSelect(account: UserAccount)
}
