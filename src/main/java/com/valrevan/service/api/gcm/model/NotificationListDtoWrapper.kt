/*
 * Binds ChannelResponseWrapperDto to a NotificationListDto payload as a concrete, non-generic
 * class.
 */
package com.valrevan.service.api.gcm.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class NotificationListDtoWrapper : ChannelResponseWrapperDto<NotificationListDto>()
