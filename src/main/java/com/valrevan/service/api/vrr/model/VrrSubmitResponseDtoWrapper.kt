/*
 * Fixes the generic channel wrapper's type argument to VrrSubmitResponseDataDto in a concrete
 * class.
 */
package com.valrevan.service.api.vrr.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class VrrSubmitResponseDtoWrapper : ChannelResponseWrapperDto<VrrSubmitResponseDataDto>()
