/*
 * Uses BaseMfaFlow with the given repository and adds only the BSA_OPENING transaction type.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi

class BsaOpeningMfaHandler(
    repository: MfaApi
) : BaseMfaFlow(repository) {

    private val activityType = "BSA_OPENING"

    override val transactionType: String get() = activityType

}
