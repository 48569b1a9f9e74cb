/*
 * Approval details for an open-account request, typed to the open-account request payload and the
 * shared payment response. It adds no members.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.HistoryContainer
import com.valrevan.service.api.payment.model.BbOpenAccountRequestPayloadDto
import com.valrevan.service.api.payment.model.BbPaymentRequestResponseDto

class MfaBbOpenAccountDto : MfaBbPaymentBaseDto<BbOpenAccountRequestPayloadDto, BbPaymentRequestResponseDto>(), HistoryContainer
