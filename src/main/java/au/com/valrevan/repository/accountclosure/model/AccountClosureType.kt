/*
 * Lists account closure types; Gson maps each constant to and from the string in its
 * SerializedName annotation.
 */
package au.com.valrevan.repository.accountclosure.model

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default enum handling, a JSON string matching no annotated name here deserializes to
 * null.
 */
enum class AccountClosureType {
    @SerializedName("bos")
    BOS,
    @SerializedName("savings")
    SAVINGS,
    @SerializedName("transaction")
    TRANSACTION,
    @SerializedName("mortgageOffset")
    MORTGAGE_OFFSET,
    @SerializedName("carLoan")
    CAR_LOAN,
    @SerializedName("mortgage")
    MORTGAGE,
    @SerializedName("credit_card")
    CREDIT_CARD,
    @SerializedName("cma")
    CMA,
    @SerializedName("cmaSAP")
    CMA_SAP,
    @SerializedName("termDeposit")
    TERM_DEPOSIT,
    @SerializedName("investment")
    INVESTMENT,
    @SerializedName("super")
    SUPER,
    @SerializedName("mot")
    MOT,
    @SerializedName("pension")
    PENSION
}
