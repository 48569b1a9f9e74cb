/*
 * Pairs a close-account request payload with the shared payment response on the payment base, as a
 * history container that adds no members.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.HistoryContainer
import com.valrevan.service.api.payment.model.BbCloseAccountRequestPayloadDto
import com.valrevan.service.api.payment.model.BbPaymentRequestResponseDto

class MfaBbCloseAccountDto: MfaBbPaymentBaseDto<BbCloseAccountRequestPayloadDto, BbPaymentRequestResponseDto>(), HistoryContainer
