/*
 * Maps wire scope strings to enum constants through @SerializedName, so Gson reads and writes the
 * colon-separated strings rather than the constant names. For a string not listed here, Gson
 * yields null.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class CdrScopeId : Serializable {
    @SerializedName("common:customer.basic:read")
    CUSTOMER_BASIC,
    @SerializedName("common:customer.detail:read")
    CUSTOMER_DETAIL,
    @SerializedName("bank:accounts.basic:read")
    ACCOUNT_BASIC,
    @SerializedName("bank:accounts.detail:read")
    ACCOUNT_DETAIL,
    @SerializedName("bank:transactions:read")
    TRANSACTION_READ,
    @SerializedName("bank:regular_payments:read")
    PAYMENTS,
    @SerializedName("bank:payees:read")
    PAYEES,
    /**
     * PROFILE and EMAIL use bare names instead of the prefix:resource:read pattern of the others.
     */
    @SerializedName("profile")
    PROFILE,
    @SerializedName("email")
    EMAIL,
    @SerializedName("esi:accounts.basic:read")
    ESI_ACCOUNT_BASIC,
    @SerializedName("esi:transactions.basic:read")
    ESI_TRANSACTIONS_DETAIL_READ,
}
