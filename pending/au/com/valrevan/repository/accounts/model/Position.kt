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
