package app.mfa.repository

import au.com.valrevan.repository.accounts.model.AccountList
import au.com.valrevan.repository.mfa.model.CloseAccountDetails
import com.valrevan.service.api.account.model.AccountToCloseDto
import com.valrevan.service.api.mfa.MfaDetailsResult
import app.payment2.AppException
import app.payment2.ModelWrapper

internal class SavingsAccountMatcher(
    private val result: MfaDetailsResult<AccountToCloseDto>,
) : (ModelWrapper<AccountList>) -> MfaDetailsResult<CloseAccountDetails> {
    override fun invoke(it: ModelWrapper<AccountList>): MfaDetailsResult<CloseAccountDetails> {
        // The first account with the same resourceId wins. A null value, a null list or no match
        // throws AppException. Status and errorList come from result.
        return it.model?.accountList?.find { it.resourceId == result.data.resourceId }
            ?.let { MfaDetailsResult(result.status, CloseAccountDetails(it, result.data), errorListOrNull = result.errorList) }
            ?: throw AppException("Cannot find savings account with resource id:${result.data.resourceId}")
    }
}
