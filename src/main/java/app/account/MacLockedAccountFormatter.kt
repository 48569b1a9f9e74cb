package app.account

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import au.com.valrevan.authenticator.R
import au.com.valrevan.repository.useraccount.model.UserAccount

/** The name a login is shown under. */
object MacLockedAccountFormatter {

    /** The preferred (else first) name and the last name, e.g. "Sam Citizen". */
    fun format(account: UserAccount): String =
        listOfNotNull(account.preferredName ?: account.firstName, account.lastName)
            .filter { it.isNotBlank() }
            .joinToString(" ")

    /** The locked logins' names, one a line, under the text that says they are locked. */
    fun format(lockedAccounts: Array<CharSequence>, context: Context): AnnotatedString =
        AnnotatedString(context.getString(R.string.mac_locked_accounts_message, lockedAccounts.joinToString("\n")))
}
