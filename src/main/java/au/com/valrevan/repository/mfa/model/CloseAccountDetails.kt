/*
 * Bundles an account with its close-account request and response objects, each null by default;
 * Java serialization of it fails unless every non-null one is also Serializable.
 */
package au.com.valrevan.repository.mfa.model

import au.com.valrevan.repository.accounts.model.Account
import com.valrevan.service.api.account.model.AccountToCloseDto
import com.valrevan.service.api.account.model.CloseAccountResponseData
import java.io.Serializable

data class CloseAccountDetails(
    val account: Account? = null,
    val accountToCloseDto: AccountToCloseDto? = null,
    val closeAccountResponseData: CloseAccountResponseData? = null
): Serializable
