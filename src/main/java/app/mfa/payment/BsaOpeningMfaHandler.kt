package app.mfa.payment

import app.mfa.repository.MfaApi

class BsaOpeningMfaHandler(
    repository: MfaApi
) : AccountOpeningMfaHandler(repository) {

    private val activityType = "BSA_OPENING"

    override val transactionType: String get() = activityType

}
