package app.mfa.payment

import app.mfa.repository.MfaRepository

class TxnAccountOpeningAction(repository: MfaRepository) : BaseMfaHandler(repository) {
  /**
   * The fixed code that getTransactionType returns for account-opening activities.
   */
  private val transactionType: String = "TXN_ACCOUNT_OPENING"

  override fun getTransactionType(): String {
    return transactionType
  }
}
