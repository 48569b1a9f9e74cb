/*
 * Approval details for a Td partial withdrawal, typed to its request payload and the shared
 * payment response type. It adds no members.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.HistoryContainer
import com.valrevan.service.api.payment.model.BbPaymentRequestResponseDto
import com.valrevan.service.api.payment.model.BbTdPartialWithdrawalRequestPayloadDto

class MfaBbTdPartialWithdrawalDto : MfaBbPaymentBaseDto<BbTdPartialWithdrawalRequestPayloadDto, BbPaymentRequestResponseDto>(),
    HistoryContainer {

}
