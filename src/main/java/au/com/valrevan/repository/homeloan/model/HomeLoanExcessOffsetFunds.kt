/*
 * Immutable model of a home loan's offset position. It holds the loan's ledger balance, the loan's
 * own offset accounts with their available balances, offset accounts held by other borrowers, and
 * a summary with the total offset balance, excess funds and a banner status. Almost every field is
 * nullable or defaults to an empty list, so an instance can be built from partial data.
 */
package au.com.valrevan.repository.homeloan.model

import org.threeten.bp.Instant
import java.math.BigDecimal

data class HomeLoanExcessOffsetFunds(
    val resourceId: String,
    val position: HomeLoanPosition? = null,
    val loan: Loan? = null
) {
    data class Balance(val amount: BigDecimal? = null)

    /**
     * The when expression in inExcessAndNotDismissed lists these values with no else branch, so
     * adding a value stops it compiling until the new value is handled there.
     */
    enum class ExcessOffsetBannerStatus {
        DISMISSED,
        NOT_DISMISSED,
        NOT_APPLICABLE
    }

    data class HomeLoanPosition(
        val ledgerBalance: Balance? = null,
        val lastUpdated: Instant? = null
    )

    data class Loan(
        val offsetBalanceDetails: OffsetBalanceDetails? = null,
        val offsetAccounts: List<OffsetAccount> = emptyList(),
        val otherBorrowerOffsetAccounts: List<OtherBorrowerOffsetAccount> = emptyList()
    )

    data class OffsetAccount(
        val resourceId: String? = null,
        val position: OffsetPosition? = null
    )

    data class OffsetBalanceDetails(
        val excessOffsetBannerStatus: ExcessOffsetBannerStatus?,
        val excessOffsetFunds: Balance? = null,
        val totalOffsetBalance: Balance? = null
    )

    data class OffsetPosition(
        val availableBalance: Balance? = null,
        val lastUpdated: Instant? = null
    )

    data class OtherBorrowerOffsetAccount(
        val resourceId: String? = null,
        val position: OtherBorrowerPosition? = null
    )

    data class OtherBorrowerPosition(val availableBalance: Balance? = null)
}
