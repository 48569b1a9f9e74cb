/*
 * Immutable, Serializable value holding an account's holder, contact and adviser details, with
 * separate mailingAddress and wealthAddress values.
 */
package au.com.valrevan.repository.wealth.model.personal

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so any subset can be supplied; ttr is Boolean?,
 * so null differs from false.
 */
data class AccountDetails(
    val offerName: String? = null,
    val dealerName: String? = null,
    val accountName: String? = null,
    val contactName: String? = null,
    val accountType: String? = null,
    val adviserEmail: String? = null,
    val dateOfBirth: String? = null,
    val adviserPhone: String? = null,
    val accountNumber: String? = null,
    val holderIdNumber: String? = null,
    val tfnstatusDescription: String? = null,
    val emailAddress: String? = null,
    val contactTitle: String? = null,
    val ttr: Boolean? = null,
    val mailingAddress: WealthAddress? = null,
    val service: String? = null,
    val wealthAddress: WealthAddress? = null,
    val adviserName: String? = null
): Serializable
