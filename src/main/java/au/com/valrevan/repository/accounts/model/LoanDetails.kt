/*
 * Carries a loan's purpose and key dates as plain strings. Gson fills each field from the JSON key
 * of the same name, and Serializable lets an instance be passed whole.
 */
package au.com.valrevan.repository.accounts.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoanDetails(
    @SerializedName("purpose")
    var purpose: String? = null,
    @SerializedName("settlementDate")
    var settlementDate: String? = null,
    @SerializedName("fixedRateEndDate")
    var fixedRateEndDate: String? = null,
    @SerializedName("interestOnlyRepaymentEndDate")
    var interestOnlyRepaymentEndDate: String? = null


) : Serializable
