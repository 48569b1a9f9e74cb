/*
 * Fixes the two type arguments of the activity-details base to the Mfa3dsPaymentVerification
 * request and response DTOs.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto

class Mfa3dsPaymentVerificationActivityDetailsDto : MfaActivityDetailsWithResponseDto<Mfa3dsPaymentVerificationRequestDto, Mfa3dsPaymentVerificationResponseDto>() {

}
