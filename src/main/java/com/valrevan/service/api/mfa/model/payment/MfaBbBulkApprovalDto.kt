/*
 * Bulk-approval payment details, typed by the bulk-approval request payload and the payment
 * response. It adds no members beyond its base class and HistoryContainer.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.HistoryContainer
import com.valrevan.service.api.payment.model.BbBulkApprovalRequestPayloadDto
import com.valrevan.service.api.payment.model.BbPaymentRequestResponseDto

class MfaBbBulkApprovalDto : MfaBbPaymentBaseDto<BbBulkApprovalRequestPayloadDto, BbPaymentRequestResponseDto>(), HistoryContainer
