package app.mfa.payment

import app.mfa.repository.MfaApi

/** A new-to-bank customer's account application, submitted as the other applications are. */
class NtbAccountOpeningMfaFlow(repository: MfaApi) : BaseMfaFlow(repository) {

    override val transactionType: String get() = "NTB_ACCOUNT_OPENING"
}
