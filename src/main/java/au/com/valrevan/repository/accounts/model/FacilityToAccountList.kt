/*
 * Collects linked account records in insertion order and separates facility entries, marked by
 * isFacility, from ordinary accounts. Address and email lookups prefer the facility when exactly
 * one exists.
 */
package au.com.valrevan.repository.accounts.model

import au.com.valrevan.repository.user.model.AccountDetails
import au.com.valrevan.repository.user.model.Address

import java.io.Serializable

class FacilityToAccountList : Serializable {
    private val linkedAccounts =  ArrayList<AccountDetails>()

    fun addAccount(accountDetails: AccountDetails) = linkedAccounts.add(accountDetails)

    fun getAccounts(): Iterable<AccountDetails> = linkedAccounts.filter { !it.isFacility }

    fun getFacility(): AccountDetails? = linkedAccounts.firstOrNull { it.isFacility }

    fun getLinkedAccountsAndFacilities(): Iterable<AccountDetails> = linkedAccounts

    /**
     * True only when exactly one entry is a facility; with two facilities, getAddress and getEmail
     * search all entries and return the first non-null value.
     */
    fun isFacility(): Boolean {
        return linkedAccounts.count { it.isFacility } == 1
    }

    fun getAddress(): Address? {
        return if (isFacility()) {
            getFacility()?.address
        } else {
            linkedAccounts.mapNotNull { it.address }.firstOrNull()
        }
    }

    fun getEmail(): String? {
        return if (isFacility()) {
            getFacility()?.email
        } else {
            linkedAccounts.mapNotNull { it.email }.firstOrNull()
        }
    }
}
