package app.account

import au.com.valrevan.repository.useraccount.model.UserAccount

/** The name a login is shown under. */
object MacLockedAccountFormatter {

    /** The preferred (else first) name and the last name, e.g. "Sam Citizen". */
    fun format(account: UserAccount): String =
        listOfNotNull(account.preferredName ?: account.firstName, account.lastName)
            .filter { it.isNotBlank() }
            .joinToString(" ")
}
