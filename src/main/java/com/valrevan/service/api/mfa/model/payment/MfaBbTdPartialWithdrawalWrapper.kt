/*
 * Response wrapper that carries Td partial withdrawal approval details.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaBbTdPartialWithdrawalWrapper: ChannelResponseWrapperDto<MfaBbTdPartialWithdrawalDto>()
