/*
 * Carries the state of creating a PayId as one immutable value, and every field has a default.
 */
package au.com.valrevan.repository.npp.model

import au.com.valrevan.repository.accounts.model.Account

/**
 * The polling, success and timeout flags are independent Booleans, each false by default, and none
 * of them depends on another.
 */
data class CreatePayIdData(val payId: PayId? = null,
                           val account: Account? = null,
                           val payIdName: String? = null,
                           val polling: Boolean = false,
                           val throwable: Throwable? = null,
                           val registrationSuccessful: Boolean = false,
                           val registrationTimeout: Boolean = false)
