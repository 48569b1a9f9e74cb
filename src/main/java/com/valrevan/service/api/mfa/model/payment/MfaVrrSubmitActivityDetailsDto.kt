/*
 * Activity details for a VRR submission, pairing the submit request with the submit response data.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto
import com.valrevan.service.api.vrr.model.VrrSubmitRequestDto
import com.valrevan.service.api.vrr.model.VrrSubmitResponseDataDto

class MfaVrrSubmitActivityDetailsDto :
    MfaActivityDetailsWithResponseDto<VrrSubmitRequestDto, VrrSubmitResponseDataDto>()
