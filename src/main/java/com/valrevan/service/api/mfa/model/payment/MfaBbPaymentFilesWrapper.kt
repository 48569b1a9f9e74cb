/*
 * Response wrapper whose payload is the payment files approval details model.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.model.ChannelResponseWrapperDto
import com.valrevan.service.api.payment.model.MfaBbPaymentFilesDto

class MfaBbPaymentFilesWrapper : ChannelResponseWrapperDto<MfaBbPaymentFilesDto>()
