/*
 * Account-opening handler whose only addition is the TXN_ACCOUNT_OPENING type code.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi

class TxnAccountOpeningAction(repository: MfaApi) : BaseMfaHandler(repository) {
  private val transactionCode: String = "TXN_ACCOUNT_OPENING"

  override val transactionType: String get() {
    return transactionCode
  }
}
