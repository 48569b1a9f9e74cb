/*
 * Holds repayment settings that Gson reads from snake_case JSON keys through @SerializedName, and
 * is Serializable.
 */
package au.com.valrevan.repository.accounts.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RepaymentConfig(

        @SerializedName("closing_balance_include_over_due_and_over_limit")
        var closingBalanceIncludeOverDueAndOverLimit: Boolean? = null,

        @SerializedName("min_due_include_over_due_and_over_limit")
        var minDueIncludeOverDueAndOverLimit: Boolean? = null,

        @SerializedName("days_to_show_credit_card_repayments")
        var daysToShowCreditCardRepayments: Int? = 2147483647,

        @SerializedName("days_to_show_car_loan_repayments")
        var daysToShowCarLoanRepayments: Int? = 2147483647,

        @SerializedName("days_to_show_home_loan_repayments")
        var daysToShowHomeLoanRepayments: Int? = 2147483647

) : Serializable
