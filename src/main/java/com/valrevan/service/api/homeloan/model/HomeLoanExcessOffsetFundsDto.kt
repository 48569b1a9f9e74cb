/*
 * Gson-mapped model of a home loan response: the root wraps data, whose accountsByIds list holds
 * home loan accounts. Each account pairs a position, carrying the ledger balance and update time,
 * with loan details. Those details hold an offset balance summary and a list of offset accounts,
 * each tagged by its __typename. The companion constants give the typename values those tags are
 * compared with.
 */
package com.valrevan.service.api.homeloan.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Properties are var, so callers can swap in parsed data after construction.
 */
data class HomeLoanExcessOffsetFundsDto(
        @SerializedName("data") var data: DataDto? = null
) {

    data class DataDto(
            @SerializedName("accountsByIds") var accountsByIds: MutableList<HomeLoanAccountDto>? = null
    )

    data class HomeLoanAccountDto(
            @SerializedName("resourceId") val resourceId: String? = null,
            @SerializedName("position") val position: HomeLoanPositionDto? = null,
            @SerializedName("loan") val loan: LoanDto? = null
    )

    /**
     * Loan positions expose a ledger balance, while offset positions expose an available balance.
     */
    data class HomeLoanPositionDto(
            @SerializedName("ledgerBalance") val ledgerBalance: BalanceDto? = null,
            @SerializedName("lastUpdated") val lastUpdated: String? = null
    )

    data class LoanDto(
            @SerializedName("offsetBalanceDetails") val offsetBalanceDetails: OffsetBalanceDetailsDto? = null,
            @SerializedName("offset") val offset: MutableList<OffsetAccountDto>? = null
    )

    /**
     * typename has no default, so Kotlin callers must always supply it; it is matched against the
     * companion constants.
     */
    data class OffsetAccountDto(
            @SerializedName("__typename") val typename: String,
            @SerializedName("resourceId") val resourceId: String? = null,
            @SerializedName("position") val position: OffsetPositionDto? = null
    )

    data class OffsetPositionDto(
            @SerializedName("availableBalance") val availableBalance: BalanceDto? = null,
            @SerializedName("lastUpdated") val lastUpdated: String? = null
    )

    data class OffsetBalanceDetailsDto(
            @SerializedName("excessOffsetBannerStatus") val excessOffsetBannerStatus: String?,
            @SerializedName("excessOffsetFunds") val excessOffsetFunds: BalanceDto? = null,
            @SerializedName("totalOffsetBalance") val totalOffsetBalance: BalanceDto? = null
    )

    /**
     * BigDecimal keeps money amounts exact; amount is null when absent.
     */
    data class BalanceDto(
            @SerializedName("amount") val amount: BigDecimal? = null
    )

    companion object {
        const val TYPENAME_OFFSET_ACCOUNT = "Account"
        const val TYPENAME_OTHER_BORROWER_ACCOUNT = "OtherBorrowerOffsetAccount"
    }
}
