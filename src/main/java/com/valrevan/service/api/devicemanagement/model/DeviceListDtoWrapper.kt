/*
 * Binds DeviceListDto as the payload type of the channel response wrapper.
 */
package com.valrevan.service.api.devicemanagement.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class DeviceListDtoWrapper : ChannelResponseWrapperDto<DeviceListDto>()
