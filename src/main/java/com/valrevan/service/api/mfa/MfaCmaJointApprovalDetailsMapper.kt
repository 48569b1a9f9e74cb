/*
 * Validates a joint-approval MFA wrapper and emits the whole wrapper in an MfaDetailsResult,
 * alongside its parsed status and error list; a missing request yields an error Single instead.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaCmaJointApprovalActivityDetailsDto
import com.valrevan.service.api.mfa.model.payment.MfaCmaJointApprovalActivityDetailsWrapperDto
import io.reactivex.Single

internal class MfaCmaJointApprovalDetailsMapper : (MfaCmaJointApprovalActivityDetailsWrapperDto) ->
Single<MfaDetailsResult<MfaCmaJointApprovalActivityDetailsWrapperDto>> {
    override fun invoke(dto: MfaCmaJointApprovalActivityDetailsWrapperDto):
    Single<MfaDetailsResult<MfaCmaJointApprovalActivityDetailsWrapperDto>> {
        // toStatusEnum is called on a nullable value, so it receives null when data or its status
        // is absent; the status is computed before the null check but used only on success.
        val status = (dto.data as MfaCmaJointApprovalActivityDetailsDto?)?.status.toStatusEnum()
        val cmaJointApprovalDto = (dto.data as MfaCmaJointApprovalActivityDetailsDto?)?.request
        val errorList = dto.errorList
        // The request is only checked for presence; the whole wrapper is passed on
        return when(cmaJointApprovalDto){
            null -> Single.error(MacServiceThrowable("Data not found"))
            else -> Single.just(MfaDetailsResult(status, dto, errorList))
        }
    }
}
