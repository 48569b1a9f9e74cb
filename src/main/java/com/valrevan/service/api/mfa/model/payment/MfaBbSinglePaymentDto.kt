/*
 * Approval details for a single payment, typed to the single payment request data and the shared
 * response. It adds no members.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.HistoryContainer
import com.valrevan.service.api.payment.model.BbPaymentRequestDataDto
import com.valrevan.service.api.payment.model.BbPaymentRequestResponseDto

class MfaBbSinglePaymentDto : MfaBbPaymentBaseDto<BbPaymentRequestDataDto, BbPaymentRequestResponseDto>(), HistoryContainer {
}
