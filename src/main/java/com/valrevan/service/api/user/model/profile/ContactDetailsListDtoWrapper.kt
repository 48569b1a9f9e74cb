package com.valrevan.service.api.user.model.profile

import com.valrevan.service.api.model.ChannelResponseWrapperDto

/**
 * Wrapper class for [ContactDetailsListDto].
 */
class ContactDetailsListDtoWrapper: ChannelResponseWrapperDto<ContactDetailsListDto>()
