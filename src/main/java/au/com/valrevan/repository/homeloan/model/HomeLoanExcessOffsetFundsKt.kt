/*
 * Works out from the nested banner status whether the excess offset banner applies; the JvmName
 * annotation sets the class name that Java callers see.
 */
@file:JvmName("HomeLoanExcessOffsetFundsKt")

package au.com.valrevan.repository.homeloan.model

fun HomeLoanExcessOffsetFunds.inExcessAndNotDismissed(): Boolean {
    // If the loan, its details or the status is missing, the result is null and is handled like
    // DISMISSED and NOT_APPLICABLE.
    return when (loan?.offsetBalanceDetails?.excessOffsetBannerStatus) {
        HomeLoanExcessOffsetFunds.ExcessOffsetBannerStatus.DISMISSED,
        HomeLoanExcessOffsetFunds.ExcessOffsetBannerStatus.NOT_APPLICABLE,
        null -> false
        HomeLoanExcessOffsetFunds.ExcessOffsetBannerStatus.NOT_DISMISSED -> true
    }
}
