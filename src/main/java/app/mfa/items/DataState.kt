/*
 * Holds one immutable snapshot of what a multi-factor screen may show: the typed activity details,
 * optional lists of cards, accounts, devices and suppliers, the challenge status, and loading and
 * error fields. Every field has a default, so callers can build or update it with named arguments
 * or copy().
 */
package app.mfa.items

import au.com.valrevan.device.management.repository.model.Device
import au.com.valrevan.repository.accounts.model.Account
import au.com.valrevan.repository.cards.model.Card
import au.com.valrevan.repository.marketplace.model.Supplier
import au.com.valrevan.repository.useraccount.model.UserAccount
import com.valrevan.service.api.mfa.Status
import time.ServerTime

/**
 * Data class to hold various data points for the UI.
 */
data class DataState<T>(
    val details: T? = null,
    val cardList: List<Card>? = null,
    val userAccount: UserAccount? = null,
    val email: String? = null,
    val accountList: List<Account>? = null,
    val deviceList: List<Device>? = null,
    val giftCardSuppliers: List<Supplier>? = null,
    val status: Status = Status.UNKNOWN,
    val createdTime: ServerTime? = null,
    val errorMessage: String? = null,
    val fetchingDetails: Boolean = true,
    val result: T? = null,
    val errorList: List<DataError> = emptyList(),
    val activityId: String? = null
) {
    /**
     * A closed set of error kinds, each a stateless singleton, so a when over errorList can be
     * exhaustive without an else branch.
     */
    sealed class DataError {
        object NetworkError : DataError()
        object TimeoutError : DataError()
        object ServerError : DataError()
        object AuthError : DataError()
        object ValidationError : DataError()
        object UnknownError : DataError()
    }
}
