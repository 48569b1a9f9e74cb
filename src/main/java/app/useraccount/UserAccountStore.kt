/*
 * Keeps the app's user accounts as one list stored under a single key in an encrypted repository,
 * plus a stored default environment name. Every change reads the whole list, builds a new list
 * with the change applied and writes it back under the same key. Lookups scan that list and take
 * the first match by id, mac or a filter. The default account, the admin account and the channel
 * checks all come from flags or helpers on the stored entries. Observers watch the same key, so
 * each write emits the new list to them.
 */
package app.useraccount

import app.payment2.AppException
import au.com.valrevan.repository.user.model.User
import au.com.valrevan.repository.useraccount.model.UserAccount
import au.com.valrevan.repository.useraccount.model.UserAccountList
import au.com.valrevan.repository.useraccount.model.isAdmin
import au.com.valrevan.repository.useraccount.model.isAdviserOnlineOnlyChannel
import au.com.valrevan.repository.useraccount.model.isBrokersPortalOnlyChannel
import au.com.valrevan.repository.useraccount.model.isWrapClientPortalOnlyChannel
import au.com.valrevan.repository.useraccount.model.isWrapTPAOnlyChannel
import encrypted.storage.EncryptedRepository
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.UUID

/**
 * The scheduler is used only to subscribe the account stream in observeAccounts; it is a parameter
 * so another scheduler can be passed in.
 */
class UserAccountStore(
    private val repository: EncryptedRepository,
    private val ioScheduler: Scheduler = Schedulers.io()
) : UserAccountRepository {

    companion object {
        /**
         * Key of the stored default environment name read by getDefaultEnvironment.
         */
        private const val DEFAULT_ENV_KEY = "default_env"
        /**
         * Key under which the whole account list is stored; every read and write in this class
         * goes through it.
         */
        private const val ALL_USERS_KEY = "all_users"
    }

    override fun setEnvironment(environment: String) {
        repository.matches(DEFAULT_ENV_KEY, environment)
    }

    override fun getAllAccounts(): UserAccountList {
        // Returns an empty list when nothing is stored yet, so callers never receive null.
        return repository.getObject(UserAccountList::class.java, ALL_USERS_KEY) ?: UserAccountList()
    }

    override fun createAccount(
        environment: String?,
        isDefaultAccount: Boolean,
    ): UserAccount {
        val all = getAllAccounts()
        val id = UUID.randomUUID().toString()
        val account = UserAccount(
            id = id,
            isDefaultAccount = isDefaultAccount,
            environment = environment ?: getDefaultEnvironment()
        )

        // A new default account clears the default flag on all existing accounts
        val list = UserAccountList()
        list.addAll(all.asSequence().map {
            if (isDefaultAccount) {
                it.copy(isDefaultAccount = false)
            } else {
                it
            }
        }.toList())
        // The new account is appended last, after the existing entries.
        list.add(account)

        repository.putValue(ALL_USERS_KEY, list)
        return account
    }

    override fun updateAccountDetails(userId: String, mac: String, alias: String, businessChannel: String): Boolean {
        return updateAccountById(userId) {
            it.copy(mac = mac, alias = alias, businessChannel = businessChannel)
        }
    }

    override fun findAccountByMac(mac: String): UserAccount? {
        return getAllAccounts().firstOrNull { it.mac == mac }
    }

    override fun isWrapTpaOnly(mac: String): Boolean {
        return findAccountByMac(mac)?.isWrapTPAOnlyChannel() ?: false
    }

    override fun isAdviserOnly(mac: String): Boolean {
        return findAccountByMac(mac)?.isAdviserOnlineOnlyChannel() ?: false
    }

    override fun resetAccount(userId: String) {
        updateAccountById(userId) {
            it.copy(seed = null)
        }
    }

    override fun findOldestAccountWithMac(): UserAccount? {
        // sortedBy is stable, so accounts with the same creation time keep their stored order;
        // accounts without a mac are skipped after sorting.
        return getAllAccounts().sortedBy { it.timeCreatedMs }.firstOrNull { it.mac != null }
    }

    override fun updateSeed(userId: String, seed: String) {
        updateAccountById(userId) {
            it.copy(seed = seed)
        }

        // Re-reads the account after the seed write so that the instance moved below matches the
        // stored entry.
        val account = findAccountById(userId) ?: return

        val list = getAllAccounts()

        // Move the account into the slot of the first account with the same mac whose tokens are invalid
        val accountIndex = list.indexOfFirst { !it.tokensValid && it.mac == account.mac }
        if (accountIndex == -1) return

        // Example: [C(mac m), A(mac m, tokens invalid)] gives accountIndex 1; removeAt leaves [C],
        // remove(account) leaves [], and minOf(1, 0) inserts C at 0. The stale entry A is dropped
        // and C takes its slot.
        list.removeAt(accountIndex)
        // Removes by equality, so the re-read copy must equal the stored entry.
        list.remove(account)
        val index = minOf(accountIndex, list.size)
        list.add(index, account)

        repository.putValue(ALL_USERS_KEY, list)
    }

    override fun getAdminAccount(): UserAccount {
        // The admin account is created and stored on first request, so later calls return the same
        // entry.
        return getAllAccounts().firstOrNull { it.isAdmin() } ?: createAdminAccount()
    }

    override fun setBusinessChannel(userId: String, businessChannel: String): Boolean {
        return updateAccountById(userId) {
            it.copy(businessChannel = businessChannel)
        }
    }

    override fun getDefaultEnvironment(): String {
        // Returns "prod" when no environment has been stored.
        return repository.getWithDefault(String::class.java, DEFAULT_ENV_KEY, "prod")
    }

    override fun setTokensValid(userId: String, valid: Boolean) {
        updateAccountById(userId) {
            it.copy(tokensValid = valid)
        }
    }

    override fun setLocked(userId: String, locked: Boolean) {
        updateAccountById(userId) {
            it.copy(isHardLocked = locked)
        }
    }

    override fun setPushRegistrationEnabled(macId: String, enabled: Boolean?): Boolean {
        // Unlike the id-based setters, this updates every account whose mac matches, not just one.
        return updateAccountByMac(macId) {
            it.copy(pushRegistrationEnabled = enabled)
        }
    }

    override fun observeAccountByMac(macId: String): Observable<UserAccount> {
        return observeAccounts().flatMap { accounts ->
            val account = accounts.firstOrNull { it.mac == macId }
            if (account != null) {
                Observable.just(account)
            } else {
                // Emitting an error ends the stream for the subscriber; it does not skip to the
                // next emission.
                Observable.error(AppException("Account not available"))
            }
        }
    }

    override fun isBrokersPortalOnly(mac: String): Boolean {
        return findAccountByMac(mac)?.isBrokersPortalOnlyChannel() ?: false
    }

    override fun getDefaultAccount(environment: String?): UserAccount {
        val accounts = getAllAccounts()
        val account = getAllAccounts().firstOrNull { it.isDefaultAccount }
        // The new account is marked default only when the store is empty.
        return account ?: createAccount(environment, accounts.isEmpty())
    }

    override fun setProfilePicture(userId: String, additionalProfilePicture: String): Boolean {
        return updateAccountById(userId) {
            it.copy(additionalProfilePicture = additionalProfilePicture)
        }
    }

    override fun setEnabled(userId: String, enabled: Boolean) {
        updateAccountById(userId) {
            it.copy(enabled = enabled)
        }
    }

    override fun findAccountWhere(additionalFilter: (UserAccount) -> Boolean): UserAccount? {
        return getAllAccounts().firstOrNull(additionalFilter)
    }

    override fun removeAccount(userId: String): Boolean {
        val all = getAllAccounts()
        val account = all.firstOrNull { userId == it.id }
        if (account != null) {
            val list = UserAccountList()
            // minus drops only the first entry equal to the found account.
            list.addAll(all.minus(account))
            // Nothing is written when no account has the id, and the result reports that.
            repository.putValue(ALL_USERS_KEY, list)
        }
        return account != null
    }

    override fun isWrapClientPortalOnly(mac: String): Boolean {
        return findAccountByMac(mac)?.isWrapClientPortalOnlyChannel() ?: false
    }

    override fun updateFromUser(userId: String, user: User): Boolean {
        return updateAccountById(userId) {
            // Null fields on the user keep the stored values, and the user's username is stored as
            // the alias. The account is always marked default.
            it.copy(
                mac = user.mac ?: it.mac,
                firstName = user.firstName ?: it.firstName,
                middleName = user.middleName ?: it.middleName,
                lastName = user.lastName ?: it.lastName,
                mobile = user.mobile ?: it.mobile,
                alias = user.username ?: it.alias,
                preferredName = user.preferredName ?: it.preferredName,
                profilePicture = user.profilePicture ?: it.profilePicture,
                isDefaultAccount = true,
            )
        }
    }

    override fun findAccountById(userId: String): UserAccount? {
        return getAllAccounts().firstOrNull { it.id == userId }
    }

    override fun observeAccounts(): Observable<List<UserAccount>> {
        // Emits an empty list while nothing is stored; each emission is copied into a plain List.
        return repository.watchWithDefault(UserAccountList::class.java, ALL_USERS_KEY, UserAccountList())
            .map { it.toList() }
            .subscribeOn(ioScheduler)
    }

    override fun isPushRegistrationEnabled(macId: String): Boolean {
        return findAccountByMac(macId)?.pushRegistrationEnabled == true
    }

    private fun createAdminAccount(): UserAccount {
        val account = UserAccount(
            id = UUID.randomUUID().toString(),
            type = UserAccount.USER_ACCOUNT_TYPE_ADMIN,
            environment = "Mock",
            isDefaultAccount = false
        )
        addAccount(account)
        return account
    }

    private fun addAccount(account: UserAccount): Boolean {
        val all = getAllAccounts()
        val list = UserAccountList()
        list.addAll(all.toMutableList().apply {
            add(account)
        }.toList())
        repository.putValue(ALL_USERS_KEY, list)
        // Always returns true; the append has no failure case here.
        return true
    }

    private fun updateAccountById(userId: String, update: (UserAccount) -> UserAccount): Boolean {
        val all = getAllAccounts()
        var foundAccount = false
        val list = UserAccountList()
        // The sequence is consumed by toList before the write, so foundAccount is set by the time
        // it is returned.
        list.addAll(all.asSequence().map {
            if (it.id == userId) {
                foundAccount = true
                update(it)
            } else {
                it
            }
        }.toList())
        // The list is written back even when no id matched, and the result is false in that case.
        repository.putValue(ALL_USERS_KEY, list)
        return foundAccount
    }

    private fun updateAccountByMac(mac: String, update: (UserAccount) -> UserAccount): Boolean {
        val all = getAllAccounts()
        var foundAccount = false
        val list = UserAccountList()
        list.addAll(all.asSequence().map {
            // Every account with this mac is updated, not only the first.
            if (it.mac == mac) {
                foundAccount = true
                update(it)
            } else {
                it
            }
        }.toList())
        repository.putValue(ALL_USERS_KEY, list)
        return foundAccount
    }
}
