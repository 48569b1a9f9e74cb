/*
 * Response wrapper whose payload is the authorisation details.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MfaAuthorisationsWrapperDto : ChannelResponseWrapperDto<MfaAuthorisationsDto>()
