/*
 * Relies on BaseMfaHandler for its behaviour and only supplies the OFFSET_ACCOUNT_OPENING_APPROVAL
 * type.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi

class OffsetAccountApprovalHandler(repository: MfaApi) : BaseMfaHandler(repository) {
    private val activityType = "OFFSET_ACCOUNT_OPENING_APPROVAL"

    override val transactionType: String get() {
        return activityType
    }
}
