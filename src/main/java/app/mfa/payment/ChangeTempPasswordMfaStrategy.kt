/*
 * Reuses every ChangePasswordMfaStrategy call and changes only the transaction type, to
 * CHANGE_TEMP_PASSWORD.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi

class ChangeTempPasswordMfaStrategy(repository: MfaApi)
    : ChangePasswordMfaStrategy(repository) {
    override val transactionType = "CHANGE_TEMP_PASSWORD"
}
