/*
 * Holds the account-closure eligibility payload read through Gson: an eligibility flag, reason
 * codes, direct-debit accounts and three amount fields. Each key is mapped by @SerializedName and
 * left null when absent.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to null, so the class can be built empty; closing_balance and
 * pending_transactions reuse the UnclearedFunds shape.
 */
data class AccountClosureEligibilityV3Data(

    @SerializedName("eligible")
    val eligible: Boolean? = null,

    @SerializedName("code")
    val code: List<ClosureEligibilityCode>? = null,

    @SerializedName("direct_debit_accounts")
    val directDebitAccounts: List<DirectDebitAccount>? = null,

    @SerializedName("uncleared_funds")
    val unclearedFunds: UnclearedFunds? = null,

    @SerializedName("closing_balance")
    val closingBalance: UnclearedFunds? = null,

    @SerializedName("pending_transactions")
    val pendingTransactions: UnclearedFunds? = null,

    ) : Serializable
