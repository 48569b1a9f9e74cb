/*
 * Activity details for a payment, with a payment request type and a payment response wrapper type.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDtoExtended
import com.valrevan.service.api.payment.model.PaymentRequestDto
import com.valrevan.service.api.payment.model.PaymentResponseWrapperDto

class MfaPaymentActivityDetailsDto :
    MfaActivityDetailsWithResponseDtoExtended<PaymentRequestDto, PaymentResponseWrapperDto>()
