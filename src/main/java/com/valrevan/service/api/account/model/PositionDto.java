/*
 * Holds the balances of an account position as BigDecimal values, so Gson keeps the decimal digits
 * exactly instead of rounding them through a double; any missing amount stays null.
 */
package com.valrevan.service.api.account.model;

import com.google.gson.annotations.SerializedName;
import com.valrevan.service.api.Dto;

import java.math.BigDecimal;

public class PositionDto extends Dto {

  @SerializedName("availableFunds") public BigDecimal availableFunds;

  @SerializedName("creditLimit") public BigDecimal creditLimit;

  @SerializedName("balance") public BigDecimal balance;

  @SerializedName("balanceWithoutCash") public BigDecimal balanceWithoutCash;

  @SerializedName("netPortfolioValue") public BigDecimal netPortfolioValue;

  @SerializedName("unclearedFunds") public BigDecimal unclearedFunds;

  @SerializedName("availableRedraw") public BigDecimal availableRedraw;

  @SerializedName("availableBalance") public BigDecimal availableBalance;
}
