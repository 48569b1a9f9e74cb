package au.com.valrevan.repository.accounts.model

/**
 * Two positions count as the same only when all nine figures below are equal by ==. A figure left
 * out of this list is never compared.
 */
fun Position.isSamePosition(compareTo: Position): Boolean {
    return this.balance == compareTo.balance
            && this.availableBalance == compareTo.availableBalance
            && this.availableFunds == compareTo.availableFunds
            && this.unclearedFunds == compareTo.unclearedFunds
            && this.availableRedraw == compareTo.availableRedraw
            && this.creditLimit == compareTo.creditLimit
            && this.netPortfolioValue == compareTo.netPortfolioValue
            && this.balanceWithoutCash == compareTo.balanceWithoutCash
            && this.availableCashBalance == compareTo.availableCashBalance
}
