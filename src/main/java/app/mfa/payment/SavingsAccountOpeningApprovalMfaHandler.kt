/*
 * Keeps every AccountOpeningMfaHandler behaviour and only sets transactionType to
 * SAVINGS_ACCOUNT_OPENING_APPROVAL.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi

class SavingsAccountOpeningApprovalMfaHandler(
    repository: MfaApi
) : AccountOpeningMfaHandler(repository) {

    private val activityType = "SAVINGS_ACCOUNT_OPENING_APPROVAL"

    override val transactionType: String get() = activityType

}
