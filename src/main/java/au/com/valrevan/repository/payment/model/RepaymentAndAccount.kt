/*
 * Serializable value holding a repayment, the account it goes to, and a flag for whether an
 * account to repay from exists.
 */
package au.com.valrevan.repository.payment.model

import au.com.valrevan.repository.accounts.model.Account
import au.com.valrevan.repository.accounts.model.Repayment

import java.io.Serializable

data class RepaymentAndAccount(val repayment: Repayment, val repaymentToAccount: Account, val hasAccountToRepayFrom: Boolean): Serializable
