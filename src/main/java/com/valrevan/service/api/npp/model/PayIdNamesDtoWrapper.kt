/*
 * Binds the channel response wrapper to a payload that is a list of strings.
 */
package com.valrevan.service.api.npp.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class PayIdNamesDtoWrapper : ChannelResponseWrapperDto<List<String>>()
