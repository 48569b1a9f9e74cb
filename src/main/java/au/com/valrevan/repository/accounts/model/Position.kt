/*
 * Holds an account's balance figures as nullable BigDecimals, with the time received inherited
 * from ResponseModel.
 */
package au.com.valrevan.repository.accounts.model

import app.payment2.ResponseModel
import java.math.BigDecimal

data class Position(
  var balance: BigDecimal? = null,
  var availableBalance: BigDecimal? = null,
  var availableFunds: BigDecimal? = null,
  var unclearedFunds: BigDecimal? = null,
  var availableRedraw: BigDecimal? = null,
  var creditLimit: BigDecimal? = null,
  var netPortfolioValue: BigDecimal? = null,
  var balanceWithoutCash: BigDecimal? = null,
  var availableCashBalance: BigDecimal? = null,
  override var timeReceived: Long = ResponseModel.defaultTimeReceived()
) : ResponseModel()

/**
 * Compares only the nine balance fields and ignores timeReceived, so the same figures received at
 * different times count as the same position. BigDecimal equality includes scale, so 10.0 and
 * 10.00 differ. Two nulls match.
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
