/*
 * Fixes the generic response wrapper to a list of AlertCountDto, giving a concrete class to
 * deserialize.
 */
package com.valrevan.service.api.gcm.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class AlertCountWrapperDto : ChannelResponseWrapperDto<List<AlertCountDto>>()
