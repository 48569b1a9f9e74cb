/*
 * Checks an account-closure MFA wrapper for its closure request and wraps that request, the parsed
 * status and the wrapper's errors in a Single, or fails the Single when the request is missing.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.account.model.AccountToCloseDto
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.account.MfaCloseAccountDto
import com.valrevan.service.api.mfa.model.account.MfaCloseAccountWrapperDto
import io.reactivex.Single

internal class MfaCloseAccountDetailsMapper : (MfaCloseAccountWrapperDto) -> Single<MfaDetailsResult<AccountToCloseDto>> {
    override fun invoke(dto: MfaCloseAccountWrapperDto): Single<MfaDetailsResult<AccountToCloseDto>> {
        // If data holds any other non-null type, this cast throws from invoke itself rather than
        // through the Single.
        val status = (dto.data as MfaCloseAccountDto?)?.status.toStatusEnum()
        val closingAccount = (dto.data as MfaCloseAccountDto?)?.request
        val errorList = dto.errorList

        return when (closingAccount) {
            null -> Single.error(MacServiceThrowable("Data not found"))
            else -> Single.just(MfaDetailsResult(status, closingAccount, errorList))
        }
    }
}
