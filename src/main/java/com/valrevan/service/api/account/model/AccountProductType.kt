/*
 * Account product kinds. Gson reads and writes each constant as the lowercase string in its
 * SerializedName, so TERM_DEPOSIT appears as "term_deposit".
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

enum class AccountProductType {
    @SerializedName("bsa")
    BSA,
    @SerializedName("cash")
    CASH,
    @SerializedName("credit_card")
    CREDIT_CARD,
    @SerializedName("mortgage")
    MORTGAGE,
    @SerializedName("offset")
    OFFSET,
    @SerializedName("savings")
    SAVINGS,
    @SerializedName("term_deposit")
    TERM_DEPOSIT,
    @SerializedName("transaction")
    TRANSACTION
}
