/*
 * Display values for one transaction; amount is a BigDecimal for exact decimals, and both flags
 * default to false.
 */
package au.com.valrevan.repository.mfa.model

import java.math.BigDecimal

data class TransactionUiDetails(
    val accountName: String,
    val accountNumberAndBsb: String,
    val amount: BigDecimal,
    val isNew: Boolean = false,
    val isModified: Boolean = false
)
