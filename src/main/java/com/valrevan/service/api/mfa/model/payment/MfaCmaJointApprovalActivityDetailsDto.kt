/*
 * Cma joint approval activity details, typed by the joint approval model and its response model
 * through the extended details-with-response base.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.cmajointapproval.model.CmaJointApprovalDto
import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDtoExtended

class MfaCmaJointApprovalActivityDetailsDto : MfaActivityDetailsWithResponseDtoExtended<CmaJointApprovalDto, CmaJointApprovalResponseDto>()
