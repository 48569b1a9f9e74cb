/*
 * Wraps a close-account response in CloseAccountDetails through the named closeAccountResponseData
 * argument, so every other constructor parameter takes its default.
 */
package app.mfa.repository

import au.com.valrevan.repository.mfa.model.CloseAccountDetails
import com.valrevan.service.api.account.model.CloseAccountResponseData

object CloseAccountDetailsMapper : (CloseAccountResponseData) -> CloseAccountDetails {
    override fun invoke(it: CloseAccountResponseData): CloseAccountDetails {
        return CloseAccountDetails(closeAccountResponseData = it)
    }
}
