package app.useraccount

import au.com.valrevan.repository.user.model.User
import au.com.valrevan.repository.useraccount.model.UserAccount
import au.com.valrevan.repository.useraccount.model.UserAccountList
import io.reactivex.Observable

/**
 * The logins (user accounts) kept on the device, implemented by [UserAccountStore] over the
 * encrypted repository. Its members are the ones that [UserAccountStore] overrides; [accounts] is
 * derived from them for the callers that read the list as a property.
 */
interface UserAccountRepository {

    /** Every stored account, in stored order; empty when none is stored. */
    val accounts: List<UserAccount>
        get() = getAllAccounts()

    fun setEnvironment(environment: String)

    fun getAllAccounts(): UserAccountList

    /** Creates and stores a new account; a new default account clears the flag on the others. */
    fun createAccount(environment: String?, isDefaultAccount: Boolean): UserAccount

    fun updateAccountDetails(userId: String, mac: String, alias: String, businessChannel: String): Boolean

    fun findAccountByMac(mac: String): UserAccount?

    fun isWrapTpaOnly(mac: String): Boolean

    fun isAdviserOnly(mac: String): Boolean

    /** Drops the account's seed. */
    fun resetAccount(userId: String)

    fun findOldestAccountWithMac(): UserAccount?

    fun updateSeed(userId: String, seed: String)

    /** The admin account, created and stored on first use. */
    fun getAdminAccount(): UserAccount

    fun setBusinessChannel(userId: String, businessChannel: String): Boolean

    fun getDefaultEnvironment(): String

    fun setTokensValid(userId: String, valid: Boolean)

    fun setLocked(userId: String, locked: Boolean)

    fun setPushRegistrationEnabled(macId: String, enabled: Boolean?): Boolean

    fun observeAccountByMac(macId: String): Observable<UserAccount>

    fun isBrokersPortalOnly(mac: String): Boolean

    /** The default account, created when there is none. */
    fun getDefaultAccount(environment: String?): UserAccount

    fun setProfilePicture(userId: String, additionalProfilePicture: String): Boolean

    fun setEnabled(userId: String, enabled: Boolean)

    fun findAccountWhere(additionalFilter: (UserAccount) -> Boolean): UserAccount?

    fun removeAccount(userId: String): Boolean

    fun isWrapClientPortalOnly(mac: String): Boolean

    fun updateFromUser(userId: String, user: User): Boolean

    fun findAccountById(userId: String): UserAccount?

    fun observeAccounts(): Observable<List<UserAccount>>

    fun isPushRegistrationEnabled(macId: String): Boolean

    /** The default account (the one the last login updated), or null when none is stored. */
    fun getCurrentAccount(): UserAccount? = findAccountWhere { it.isDefaultAccount }

    /** The default account, made on first use as getDefaultAccount does. */
    fun getUserAccount(): UserAccount = getDefaultAccount(null)

    /** Removes every stored account of the given environment. */
    fun removeAccountsFor(environment: String) {
        accounts.filter { it.environment == environment }.forEach { removeAccount(it.id) }
    }
}
