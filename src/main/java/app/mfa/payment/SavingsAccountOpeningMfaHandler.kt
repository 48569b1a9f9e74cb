/*
 * Inherits all AccountOpeningMfaHandler behaviour and only sets transactionType to
 * SAVINGS_ACCOUNT_OPENING.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi

class SavingsAccountOpeningMfaHandler(
    repository: MfaApi
) : AccountOpeningMfaHandler(repository) {

    private val activityType = "SAVINGS_ACCOUNT_OPENING"

    override val transactionType: String get() = activityType

}
