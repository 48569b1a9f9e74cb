/*
 * Checks a joint-approval wrapper and passes it through whole as a Single.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.payment.MfaCmaJointApprovalActivityDetailsWrapperDto
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ConfirmMfaCmaJointApprovalMapper: (MfaCmaJointApprovalActivityDetailsWrapperDto) -> SingleSource<out MfaCmaJointApprovalActivityDetailsWrapperDto> {
  override fun invoke(dto: MfaCmaJointApprovalActivityDetailsWrapperDto): SingleSource<out MfaCmaJointApprovalActivityDetailsWrapperDto> {
    // Only dto.data is checked; on success the original wrapper, not data, is emitted, and a null
    // data gives the "Data not found" error.
    return (dto.data
        ?.let { Single.just(dto) }
        ?: Single.error(MacServiceThrowable("Data not found")))
  }
}
