/*
 * Wraps joint-approval activity details and adds a check on the nested response status.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaCmaJointApprovalActivityDetailsWrapperDto :
    ChannelResponseWrapperDto<MfaCmaJointApprovalActivityDetailsDto>() {
    fun isPendingPega(): Boolean {
        val status = data?.response?.status
        // Either string counts as pending, and a null data, response or status gives false.
        return status == "pending_pega" || status == "pending"
    }
}
