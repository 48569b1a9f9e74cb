/*
 * Turns the BalanceDto fields of an AccountPositionDto into signed BigDecimal amounts. Each getter
 * picks a field, yields null when that field is absent, and passes its amount and credit/debit
 * code through applyCrDrCode. Some getters also switch on a product type string, which decides
 * which field they read or whether the result is negated again.
 */
package com.valrevan.service.api.account.model

import java.math.BigDecimal

/**
 * The code is lowercased before matching, so "DR" and "Dr" negate too; for example 50.00 with "DR"
 * gives -50.00.
 */
private fun applyCrDrCode(amount: BigDecimal, crDrCode: String): BigDecimal {
    return when(crDrCode.lowercase()) {
        "cr" -> {
            amount
        }
        "dr" -> { // In case of "dr" - amount is negative
            amount.negate()
        }
        else -> { // Amount stays the same
            amount
        }
    }
}

/**
 * Savings, bsa and transaction products read availableFunds and the rest read availableBalance; a
 * null choice falls back to balance, so the result is null only when both are null.
 */
fun AccountPositionDto.getAvailableBalance(productType: String): BigDecimal? =
    when (productType) {
        "bsa", "savings", "transaction" -> availableFunds
        else                            -> availableBalance
    }.let { it ?: balance }?.let { applyCrDrCode(it.amount, it.crDrCode) }

fun AccountPositionDto.getAvailableCashBalance(): BigDecimal? =
    availableCashBalance?.let { applyCrDrCode(it.amount, it.crDrCode) }

/**
 * Credit cards reuse getAvailableBalance, reading availableBalance with balance as fallback; other
 * types read availableFunds with no fallback.
 */
fun AccountPositionDto.getAvailableFunds(productType: String): BigDecimal? =
    if (productType == "credit_card") getAvailableBalance(productType) else availableFunds?.let { applyCrDrCode(it.amount, it.crDrCode) }

fun AccountPositionDto.getAvailableRedraw(): BigDecimal? =
    availableRedraw?.let { applyCrDrCode(it.amount, it.crDrCode) }

/**
 * Credit card balances are negated after the code is applied: 200 with "dr" becomes -200 and then
 * 200, while 200 with "cr" ends as -200.
 */
fun AccountPositionDto.getBalance(productType: String): BigDecimal? =
    balance?.let {
        applyCrDrCode(it.amount, it.crDrCode)?.let { balance ->
            if (productType == "credit_card") balance.negate() else balance
        }
    }

fun AccountPositionDto.getBalanceWithoutCash(): BigDecimal? =
    balanceWithoutCash?.let { applyCrDrCode(it.amount, it.crDrCode) }

fun AccountPositionDto.getCreditLimit(): BigDecimal? =
    limit?.let { applyCrDrCode(it.amount, it.crDrCode) }

fun AccountPositionDto.getUnclearedFunds(): BigDecimal? =
    unclearedFunds?.let { applyCrDrCode(it.amount, it.crDrCode) }
