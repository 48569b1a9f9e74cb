/*
 * Models one repayment period and derives display totals from its nullable amounts, treating each
 * missing Amount as zero. When showAmountPastDue is true, the closing balance and minimum due add
 * overdue and over-limit amounts. The remaining figures subtract repayments made plus pending.
 */
package au.com.valrevan.repository.accounts.model

import java.io.Serializable
import java.math.BigDecimal
import java.util.Locale

data class Repayment(
    val resourceId: String,
    val expiryDate: String? = null,
    val repaymentDueDate: String,
    val changeStateId: String? = null,
    val repaymentType: String? = null,
    val repaymentFrequency: String? = null,
    val closingBalanceAmount: Amount? = null,
    val repaymentAmount: Amount? = null,
    val minimumPayment: Amount? = null,
    val interestFreeRepaymentAmount: Amount? = null,
    val graceAmount: Amount? = null,
    val repaymentsMadeAmount: Amount? = null,
    val pendingAmount: Amount? = null,
    val overdueAmount: Amount? = null,
    val overLimitAmount: Amount? = null,
    val directDebitDetails: List<DirectDebitDetail>? = null,
    val carLoanTotalRepayment: CarLoanTotalRepayment? = null,
    val carLoanBalloonAmount: CarLoanBalloonAmount? = null,
    val repaymentFeeDetails: List<RepaymentFeeDetails>? = null
) : Serializable {

    /**
     * Pending payments count as already made, so they reduce every remaining figure below.
     */
    val totalRepaymentsMade: BigDecimal
        get() = repaymentsMadeAmount.nullToZero() + pendingAmount.nullToZero()

    private val minimumDue: BigDecimal
        get() = minimumPayment.nullToZero()

    private val overDueAndOverLimit: BigDecimal
        get() = overdueAmount.nullToZero() + overLimitAmount.nullToZero()

    // A debit ("DR") closing balance is owed; a credit ("CR") one offsets the amount past due.
    fun getClosingBalance(showAmountPastDue: Boolean): BigDecimal =
        with(closingBalanceAmount) {
            val dueAmount: BigDecimal =
                if (showAmountPastDue) overDueAndOverLimit
                else BigDecimal.ZERO

            // The code is upper-cased with the default locale. With CR 100 and overdue 30 past
            // due, the result is 30 - 100 = -70. A null amount or any other code gives zero, even
            // when overdue amounts exist.
            when (this?.crDrCode?.uppercase(Locale.getDefault())) {
                "CR" -> dueAmount - closingBalanceAmount.nullToZero()
                "DR" -> closingBalanceAmount.nullToZero() + dueAmount
                else -> BigDecimal.ZERO
            }
        }

    fun getTotalMinimumDue(showAmountPastDue: Boolean): BigDecimal =
        minimumDue + if (showAmountPastDue) overDueAndOverLimit else BigDecimal.ZERO

    /**
     * This goes negative when repayments exceed the closing balance, for example a closing balance
     * of 100 with 120 paid gives -20.
     */
    fun getTotalRemainingBalance(showAmountPastDue: Boolean): BigDecimal =
        getClosingBalance(showAmountPastDue) - totalRepaymentsMade

    fun getTotalRemainingMinimumDue(showAmountPastDue: Boolean): BigDecimal =
        getTotalMinimumDue(showAmountPastDue) - totalRepaymentsMade

    fun isNotFullyPaid(showAmountPastDue: Boolean) =
        getClosingBalance(showAmountPastDue) > totalRepaymentsMade

    fun isTotalMinimumDueAlreadyPaid(showAmountPastDue: Boolean) =
        getTotalRemainingMinimumDue(showAmountPastDue) <= BigDecimal.ZERO

    /**
     * Minimum due uses showAmountPastDue, but the closing balance uses fullBalance. Both bounds
     * are strict, so with minimum 20 and closing 100 a grace of 50 is returned, while a grace of
     * 20 or 100 gives null.
     */
    fun getGraceAmount(showAmountPastDue: Boolean, fullBalance: Boolean): BigDecimal? =
        graceAmount?.amount?.let {
            if (it > getTotalMinimumDue(showAmountPastDue) && it < getClosingBalance(fullBalance)) {
                it
            } else {
                null
            }
        }

    private fun Amount?.nullToZero(): BigDecimal = this?.amount ?: BigDecimal.ZERO
}
